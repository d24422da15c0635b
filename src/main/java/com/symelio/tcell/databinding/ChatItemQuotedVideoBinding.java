/*
 * Binds the chat_item_quoted_video layout, which has five required children: a LinearLayoutCompat,
 * an AppCompatImageView, a CardView, a name text and a video title text. Inflation leads into
 * bind, which checks the ids in a fixed order and builds the binding only when all five are
 * present. The first absent id is reported by resource name in a NullPointerException. The views
 * are public final fields, so callers set their content directly after binding.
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

public final class ChatItemQuotedVideoBinding implements ViewBinding {
  /**
   * Holds the same object passed to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat quotedImageInfoContainer;

  @NonNull
  public final AppCompatImageView quotedImagePreview;

  @NonNull
  public final CardView quotedImagePreviewContainer;

  @NonNull
  public final AppCompatTextView quotedNameTv;

  @NonNull
  public final AppCompatTextView quotedVideoTitle;

  private ChatItemQuotedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat quotedImageInfoContainer,
      @NonNull AppCompatImageView quotedImagePreview,
      @NonNull CardView quotedImagePreviewContainer, @NonNull AppCompatTextView quotedNameTv,
      @NonNull AppCompatTextView quotedVideoTitle) {
    this.rootView = rootView;
    this.quotedImageInfoContainer = quotedImageInfoContainer;
    this.quotedImagePreview = quotedImagePreview;
    this.quotedImagePreviewContainer = quotedImagePreviewContainer;
    this.quotedNameTv = quotedNameTv;
    this.quotedVideoTitle = quotedVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQuotedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuotedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent. Without that, bind would search parent instead.
    View root = inflater.inflate(R.layout.chat_item_quoted_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQuotedVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: the container, preview and preview container are found but quoted_name_tv is not.
    // id is then R.id.quoted_name_tv when the break happens, so the message names that entry and
    // quoted_video_title is never looked up.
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

      id = R.id.quoted_image_preview_container;
      CardView quotedImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotedImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.quoted_name_tv;
      AppCompatTextView quotedNameTv = ViewBindings.findChildViewById(rootView, id);
      if (quotedNameTv == null) {
        break missingId;
      }

      id = R.id.quoted_video_title;
      AppCompatTextView quotedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotedVideoTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of any other class that has all
      // five ids fails here with ClassCastException, after every lookup has succeeded.
      return new ChatItemQuotedVideoBinding((ConstraintLayout) rootView, quotedImageInfoContainer,
          quotedImagePreview, quotedImagePreviewContainer, quotedNameTv, quotedVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
