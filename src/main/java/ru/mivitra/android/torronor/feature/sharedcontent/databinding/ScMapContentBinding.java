/*
 * Binds the sc_map_content layout to the same eight typed child fields as ScLinksContentBinding,
 * so code written against one view set fits both. The inflate overloads create the view tree and
 * delegate to bind. bind looks each child up by id and returns the binding only when all eight are
 * present; otherwise it throws a NullPointerException naming the first absent id. Instances exist
 * only through bind, because the constructor is private.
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

public final class ScMapContentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind's cast fixes its type, so the layout's root
   * must be a LinearLayoutCompat.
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

  private ScMapContentBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ScMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams, because attachToParent is false here; the
    // actual attachment happens below only on request.
    View root = inflater.inflate(R.layout.sc_map_content, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMapContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return to the exception code, so the lookup order below
    // decides which id is reported when several are absent.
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

      // Throws ClassCastException if the root view passed in is not a LinearLayoutCompat.
      return new ScMapContentBinding((LinearLayoutCompat) rootView, containerContent,
          containerPreview, descriptionTv, linksLl, nameTv, previewIv, selectedIv, webView);
    }
    // id is the last id assigned before the break. For example, if selected_iv is the first absent
    // view, the message names the selected_iv resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
