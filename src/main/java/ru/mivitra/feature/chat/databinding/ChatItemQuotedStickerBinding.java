/*
 * Gives typed access to the chat_item_quoted_sticker layout: a nested ChatQuotedNameBinding for
 * quoted_name_tv and a sticker image view. Inflation passes the root to bind, which finds the name
 * container, wraps it, then finds the sticker icon. If either is absent, bind throws with its
 * resource name.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatQuotedNameBinding;

public final class ChatItemQuotedStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view, so the name container's own children are reached through it.
   */
  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  @NonNull
  public final AppCompatImageView quotedStickerIcon;

  private ChatItemQuotedStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatQuotedNameBinding quotedNameTv,
      @NonNull AppCompatImageView quotedStickerIcon) {
    this.rootView = rootView;
    this.quotedNameTv = quotedNameTv;
    this.quotedStickerIcon = quotedStickerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the sticker layout's root
    // and can be passed straight to bind.
    View root = inflater.inflate(R.layout.chat_item_quoted_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedStickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      id = R.id.quoted_sticker_icon;
      // Assigned through a generic lookup, so the view with this id must be an AppCompatImageView
      // or the assignment throws ClassCastException.
      AppCompatImageView quotedStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedStickerIcon == null) {
        break missingId;
      }

      return new ChatItemQuotedStickerBinding((ConstraintLayout) rootView, binding_quotedNameTv,
          quotedStickerIcon);
    }
    // With id equal to R.id.quoted_sticker_icon, the message ends in a resource name of the form
    // package:id/quoted_sticker_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
