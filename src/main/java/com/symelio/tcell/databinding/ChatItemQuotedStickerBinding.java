/*
 * Binds the chat_item_quoted_sticker layout's info container, name text, sticker icon and sticker
 * title to public final fields under a ConstraintLayout root. inflate loads the layout, attaches
 * it on request and delegates to bind, which can also wrap a view that is already inflated. bind
 * looks each child up in order and throws a NullPointerException naming the first ID not found, so
 * it never returns a partial binding.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatItemQuotedStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat quotedInfoContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  @NonNull
  public final AppCompatImageView quotedStickerIcon;

  @NonNull
  public final AppCompatTextView quotedStickerTitle;

  private ChatItemQuotedStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quotedInfoContainer,
      @NonNull AppCompatTextView quotedNameTv,
      @NonNull AppCompatImageView quotedStickerIcon,
      @NonNull AppCompatTextView quotedStickerTitle) {
    this.rootView = rootView;
    this.quotedInfoContainer = quotedInfoContainer;
    this.quotedNameTv = quotedNameTv;
    this.quotedStickerIcon = quotedStickerIcon;
    this.quotedStickerTitle = quotedStickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its concrete ConstraintLayout type, narrowing the View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, since no parent is consulted for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_quoted_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookup order is container, name, icon, title, and it decides which ID the error reports
    // when several are missing. For example, with both icon and title absent, only
    // quoted_sticker_icon is named.
    missingId: {
      id = R.id.quoted_info_container;
      LinearLayoutCompat quotedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      id = R.id.quoted_sticker_icon;
      AppCompatImageView quotedStickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedStickerIcon == null) {
        break missingId;
      }

      id = R.id.quoted_sticker_title;
      AppCompatTextView quotedStickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedStickerTitle == null) {
        break missingId;
      }

      // All four children were found, and the cast requires the root itself to be a
      // ConstraintLayout.
      return new ChatItemQuotedStickerBinding((ConstraintLayout) rootView, quotedInfoContainer,
          quotedNameTv, quotedStickerIcon, quotedStickerTitle);
    }
    // The shared failure path for every break above turns the stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
