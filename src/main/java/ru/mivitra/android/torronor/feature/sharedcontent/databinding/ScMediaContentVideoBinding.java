/*
 * Binds the sc_media_content_video layout to the same three image fields and the same root type as
 * ScMediaContentPhotoBinding, differing only in the layout it inflates. Both inflate overloads
 * pass the new root to bind. bind resolves icon_iv, preview_iv and selected_iv by id and throws a
 * NullPointerException naming the first absent id instead of returning a partial binding.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.mivitra.android.torronor.feature.sharedcontent.R;
import ru.mivitra.android.torronor.feature.sharedcontent.common.SquareFrameLayoutByWidth;

public final class ScMediaContentVideoBinding implements ViewBinding {
  /**
   * bind's cast sets this type, so the video layout's root must be a SquareFrameLayoutByWidth.
   */
  @NonNull
  private final SquareFrameLayoutByWidth rootView;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final ShapeableImageView previewIv;

  @NonNull
  public final AppCompatImageView selectedIv;

  private ScMediaContentVideoBinding(@NonNull SquareFrameLayoutByWidth rootView,
      @NonNull AppCompatImageView iconIv, @NonNull ShapeableImageView previewIv,
      @NonNull AppCompatImageView selectedIv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.previewIv = previewIv;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public SquareFrameLayoutByWidth getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMediaContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMediaContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_media_content_video, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMediaContentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Leaving the block early skips the return and reaches the exception, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ShapeableImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      AppCompatImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a SquareFrameLayoutByWidth, even if all
      // three children were found.
      return new ScMediaContentVideoBinding((SquareFrameLayoutByWidth) rootView, iconIv, previewIv,
          selectedIv);
    }
    // For example, if only selected_iv is absent, id holds R.id.selected_iv and the message ends
    // in ":id/selected_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
