/*
 * Gives typed access to the sc_docs_content layout: a LinearLayoutCompat root with seven required
 * child views of text, image and layout types. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and delegate to bind. bind looks up each child in a fixed
 * order and builds the binding only when every one is found; otherwise it throws naming the first
 * missing id.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.android.torronor.feature.sharedcontent.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScDocsContentBinding implements ViewBinding {
  // Kept private and exposed through getRoot, which returns it as the concrete LinearLayoutCompat
  // type.
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat containerContent;

  @NonNull
  public final AppCompatTextView fileExtNameTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final RelativeLayout previewContainer;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final AppCompatTextView sizeAndDateTimeTv;

  private ScDocsContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerContent, @NonNull AppCompatTextView fileExtNameTv,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView nameTv,
      @NonNull RelativeLayout previewContainer, @NonNull ImageView selectedIv,
      @NonNull AppCompatTextView sizeAndDateTimeTv) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.fileExtNameTv = fileExtNameTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.previewContainer = previewContainer;
    this.selectedIv = selectedIv;
    this.sizeAndDateTimeTv = sizeAndDateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ScDocsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScDocsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, which is what bind
    // expects; addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_docs_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScDocsContentBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in declaration order and each reassigns id before searching, so on failure id
    // still holds the id of the first missing view. For example, if name_tv is absent, the three
    // earlier lookups succeed, the break leaves id equal to R.id.name_tv, and the later ones are
    // never tried.
    missingId: {
      id = R.id.container_content;
      // findChildViewById returns null when no view under rootView carries this id, which triggers
      // the break.
      LinearLayoutCompat containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.file_ext_name_tv;
      AppCompatTextView fileExtNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileExtNameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.preview_container;
      RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.size_and_date_time_tv;
      AppCompatTextView sizeAndDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeAndDateTimeTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ScDocsContentBinding((LinearLayoutCompat) rootView, containerContent,
          fileExtNameTv, iconIv, nameTv, previewContainer, selectedIv, sizeAndDateTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
