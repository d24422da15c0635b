/*
 * Binds the fragment_sorting layout, a LinearLayout with Cyrillic and Latin choices, their
 * selection marks and an included progress bar, to typed fields. The inflate overloads create the
 * view and hand it to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one that is absent. The progress bar child is wrapped in its own
 * ViewProgressBarBinding, so its inner views are reached through that nested object.
 */
package ru.mivitra.settings.modules.sorting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.base.databinding.ViewProgressBarBinding;
import ru.mivitra.settings.modules.sorting.R;

public final class FragmentSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cyrillicButton;

  @NonNull
  public final AppCompatImageView cyrillicButtonIvSelect;

  @NonNull
  public final TextView latinButton;

  @NonNull
  public final AppCompatImageView latinButtonIvSelect;

  /**
   * Nested binding for the included progress bar, built in bind from the child with id
   * progress_bar.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  /**
   * Same object as rootView_, because bind passes the root cast to LinearLayout for both.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentSortingBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cyrillicButton, @NonNull AppCompatImageView cyrillicButtonIvSelect,
      @NonNull TextView latinButton, @NonNull AppCompatImageView latinButtonIvSelect,
      @NonNull ViewProgressBarBinding progressBar, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.cyrillicButton = cyrillicButton;
    this.cyrillicButtonIvSelect = cyrillicButtonIvSelect;
    this.latinButton = latinButton;
    this.latinButtonIvSelect = latinButtonIvSelect;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root, so layout attributes
    // set on the root in the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cyrillic_button;
      TextView cyrillicButton = ViewBindings.findChildViewById(rootView, id);
      if (cyrillicButton == null) {
        break missingId;
      }

      id = R.id.cyrillic_button_iv_select;
      AppCompatImageView cyrillicButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (cyrillicButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.latin_button;
      TextView latinButton = ViewBindings.findChildViewById(rootView, id);
      if (latinButton == null) {
        break missingId;
      }

      id = R.id.latin_button_iv_select;
      AppCompatImageView latinButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (latinButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // A missing progress bar leaves the block before ViewProgressBarBinding.bind is called, so
      // the error names progress_bar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBar = ViewProgressBarBinding.bind(progressBar);

      LinearLayout rootView_ = (LinearLayout) rootView;

      return new FragmentSortingBinding((LinearLayout) rootView, cyrillicButton,
          cyrillicButtonIvSelect, latinButton, latinButtonIvSelect, binding_progressBar, rootView_);
    }
    // getResourceName gives the full package:type/entry name of the first missing id, and that
    // name is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
