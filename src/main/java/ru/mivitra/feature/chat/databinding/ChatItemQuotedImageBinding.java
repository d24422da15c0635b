/*
 * Gives typed access to the chat_item_quoted_image layout: an icon, an info container, a preview
 * image, a title text view and a nested ChatQuotedNameBinding for quoted_name_tv. Both inflate
 * overloads end in bind, which looks up the five children in field order. bind stops at the first
 * missing one and throws with its resource name; otherwise it returns a holder whose public fields
 * are all set.
 */
package ru.mivitra.feature.chat.databinding;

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

import ru.mivitra.feature.chat.R;
import ru.mivitra.feature.chat.commons.databinding.ChatQuotedNameBinding;

public final class ChatItemQuotedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView quotedImageIcon;

  @NonNull
  public final LinearLayoutCompat quotedImageInfoContainer;

  @NonNull
  public final AppCompatImageView quotedImagePreview;

  @NonNull
  public final AppCompatTextView quotedImageTitle;

  @NonNull
  public final ChatQuotedNameBinding quotedNameTv;

  /**
   * Takes the already-checked views from bind, which is its only caller, and stores them
   * unchanged.
   */
  private ChatItemQuotedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView quotedImageIcon,
      @NonNull LinearLayoutCompat quotedImageInfoContainer,
      @NonNull AppCompatImageView quotedImagePreview, @NonNull AppCompatTextView quotedImageTitle,
      @NonNull ChatQuotedNameBinding quotedNameTv) {
    this.rootView = rootView;
    this.quotedImageIcon = quotedImageIcon;
    this.quotedImageInfoContainer = quotedImageInfoContainer;
    this.quotedImagePreview = quotedImagePreview;
    this.quotedImageTitle = quotedImageTitle;
    this.quotedNameTv = quotedNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id picks the resource to inflate. Attaching is done afterwards with addView, so
    // bind works on the inflated root and not on parent.
    View root = inflater.inflate(R.layout.chat_item_quoted_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.quoted_image_icon;
      AppCompatImageView quotedImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageIcon == null) {
        break missingId;
      }

      id = R.id.quoted_image_info_container;
      // The lookup is generic, so the result is cast to the declared widget type on assignment. A
      // view with this id but another class would fail with ClassCastException rather than the
      // missing-view error.
      LinearLayoutCompat quotedImageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_image_preview;
      AppCompatImageView quotedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (quotedImagePreview == null) {
        break missingId;
      }

      id = R.id.quoted_image_title;
      AppCompatTextView quotedImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      View quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }
      // Converts the found view into its own binding, so quotedNameTv exposes the quoted name's
      // children instead of a plain View.
      ChatQuotedNameBinding binding_quotedNameTv = ChatQuotedNameBinding.bind(quotedNameTv);

      return new ChatItemQuotedImageBinding((ConstraintLayout) rootView, quotedImageIcon,
          quotedImageInfoContainer, quotedImagePreview, quotedImageTitle, binding_quotedNameTv);
    }
    // id holds whichever lookup broke out. If the preview image is absent, the two later lookups
    // never run and the message names quoted_image_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
