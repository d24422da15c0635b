/*
 * Gives typed access to the eight child views of the sc_links_content layout, so callers do not
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order, then either returns a fully populated binding or
 * throws naming the first id it could not find. The constructor is private, so bind is the only
 * way an instance is made, and no public field can be null.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.mivitra.android.torronor.feature.sharedcontent.R;

public final class ScLinksContentBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayoutCompat because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final FrameLayout containerPreview;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final LinearLayoutCompat linksLl;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final ShapeableImageView previewIv;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final WebView webView;

  private ScLinksContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout containerContent, @NonNull FrameLayout containerPreview,
      @NonNull AppCompatTextView descriptionTv, @NonNull LinearLayoutCompat linksLl,
      @NonNull AppCompatTextView nameTv, @NonNull ShapeableImageView previewIv,
      @NonNull ImageView selectedIv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerPreview = containerPreview;
    this.descriptionTv = descriptionTv;
    this.linksLl = linksLl;
    this.nameTv = nameTv;
    this.previewIv = previewIv;
    this.selectedIv = selectedIv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLinksContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLinksContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent type
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.sc_links_content, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLinksContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path after the block, with id still holding the id
    // that failed; only when all eight lookups succeed is the return reached.
    missingId: {
      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_preview;
      FrameLayout containerPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerPreview == null) {
        break missingId;
      }

      id = R.id.description_tv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.links_ll;
      LinearLayoutCompat linksLl = ViewBindings.findChildViewById(rootView, id);
      if (linksLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ShapeableImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayoutCompat, even
      // if every child was found.
      return new ScLinksContentBinding((LinearLayoutCompat) rootView, containerContent,
          containerPreview, descriptionTv, linksLl, nameTv, previewIv, selectedIv, webView);
    }
    // getResourceName returns the package:type/entry form. For example, if both containers exist
    // but description_tv does not, the message ends in ":id/description_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
