/*
 * Holds typed references to the five views of the chat_item_quoted_image layout, including a
 * preview image inside a CardView and its title and name texts, under a ConstraintLayout root.
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private. bind checks the children one by one and aborts with a
 * NullPointerException naming the first ID it cannot find, so a returned binding always has all
 * five views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChatItemQuotedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat quotedImageInfoContainer;

  @NonNull
  public final AppCompatImageView quotedImagePreview;

  /**
   * Looked up by its own ID, apart from the preview image, so the frame and the picture are
   * reachable as distinct views.
   */
  @NonNull
  public final CardView quotedImagePreviewContainer;

  @NonNull
  public final AppCompatTextView quotedImageTitle;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  private ChatItemQuotedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quotedImageInfoContainer,
      @NonNull AppCompatImageView quotedImagePreview,
      @NonNull CardView quotedImagePreviewContainer,
      @NonNull AppCompatTextView quotedImageTitle,
      @NonNull AppCompatTextView quotedNameTv) {
    this.rootView = rootView;
    this.quotedImageInfoContainer = quotedImageInfoContainer;
    this.quotedImagePreview = quotedImagePreview;
    this.quotedImagePreviewContainer = quotedImagePreviewContainer;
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
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params during inflation. addView below attaches only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_quoted_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.quoted_image_info_container;
      LinearLayoutCompat quotedImageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageInfoContainer == null) {
        break missingId;
      }

      id = R.id.quoted_image_preview;
      AppCompatImageView quotedImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (quotedImagePreview == null) {
        break missingId;
      }

      // The container is searched after the preview it holds. If only the container ID is absent,
      // the error names quoted_image_preview_container even though the preview was found.
      id = R.id.quoted_image_preview_container;
      CardView quotedImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.quoted_image_title;
      AppCompatTextView quotedImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedImageTitle == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      // All five lookups are done here, and the root must be a ConstraintLayout for this cast.
      return new ChatItemQuotedImageBinding((ConstraintLayout) rootView, quotedImageInfoContainer,
          quotedImagePreview, quotedImagePreviewContainer, quotedImageTitle, quotedNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
