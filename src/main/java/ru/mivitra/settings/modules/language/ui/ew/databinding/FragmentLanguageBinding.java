/*
 * Binds this module's variant of the language screen to typed fields: four locale rows (English,
 * Russian, Tajik, Turkmen) and a nested progress-bar binding under a LinearLayout root. Each row
 * is a LinearLayout container, an AppCompatImageView used as the selection marker, and a TextView
 * label. The class shares its simple name with the other language binding, but it imports its own
 * module's R, so the layout and ids it uses are this module's fragment_language. As in the other
 * bindings, inflate inflates the layout and passes it to bind, and bind checks every id before it
 * creates the instance.
 */
package ru.mivitra.settings.modules.language.ui.ew.databinding;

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
import ru.mivitra.settings.modules.language.ui.ew.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * English row container; the image and label fields that follow belong to the same row.
   */
  @NonNull
  public final LinearLayout localeEnglishButton;

  /**
   * Selection marker for the English row. Unlike the radio controls in the other variant, this is
   * an image view, so showing it as selected is left to the code that uses the binding.
   */
  @NonNull
  public final AppCompatImageView localeEnglishButtonIvSelect;

  @NonNull
  public final TextView localeEnglishButtonTv;

  @NonNull
  public final LinearLayout localeRussianButton;

  @NonNull
  public final AppCompatImageView localeRussianButtonIvSelect;

  @NonNull
  public final TextView localeRussianButtonTv;

  @NonNull
  public final LinearLayout localeTajikButton;

  @NonNull
  public final AppCompatImageView localeTajikButtonIvSelect;

  @NonNull
  public final TextView localeTajikButtonTv;

  /**
   * Turkmen row, found only in this variant; its three views are checked after the Tajik row.
   */
  @NonNull
  public final LinearLayout localeTurkmenButton;

  @NonNull
  public final AppCompatImageView localeTurkmenButtonIvSelect;

  @NonNull
  public final TextView localeTurkmenButtonTv;

  /**
   * Nested binding for the shared progress-bar layout from the base module.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  /**
   * Parameter order matches the argument order in bind; fields of the same type, such as the four
   * image views, would silently swap if only one side were reordered.
   */
  private FragmentLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout localeEnglishButton,
      @NonNull AppCompatImageView localeEnglishButtonIvSelect,
      @NonNull TextView localeEnglishButtonTv, @NonNull LinearLayout localeRussianButton,
      @NonNull AppCompatImageView localeRussianButtonIvSelect,
      @NonNull TextView localeRussianButtonTv, @NonNull LinearLayout localeTajikButton,
      @NonNull AppCompatImageView localeTajikButtonIvSelect, @NonNull TextView localeTajikButtonTv,
      @NonNull LinearLayout localeTurkmenButton,
      @NonNull AppCompatImageView localeTurkmenButtonIvSelect,
      @NonNull TextView localeTurkmenButtonTv, @NonNull ViewProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.localeEnglishButton = localeEnglishButton;
    this.localeEnglishButtonIvSelect = localeEnglishButtonIvSelect;
    this.localeEnglishButtonTv = localeEnglishButtonTv;
    this.localeRussianButton = localeRussianButton;
    this.localeRussianButtonIvSelect = localeRussianButtonIvSelect;
    this.localeRussianButtonTv = localeRussianButtonTv;
    this.localeTajikButton = localeTajikButton;
    this.localeTajikButtonIvSelect = localeTajikButtonIvSelect;
    this.localeTajikButtonTv = localeTajikButtonTv;
    this.localeTurkmenButton = localeTurkmenButton;
    this.localeTurkmenButtonIvSelect = localeTurkmenButtonIvSelect;
    this.localeTurkmenButtonTv = localeTurkmenButtonTv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets an unattached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build suitable layout params
    // without attaching; attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes bind throw here instead of returning a partly filled
    // binding.
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run row by row in English, Russian, Tajik, Turkmen order, each as container, image,
    // label, and finally the progress bar. The first miss wins: if only locale_turkmen_button_tv
    // is absent, the twelve earlier lookups succeed and the exception names that id.
    missingId: {
      id = R.id.locale_english_button;
      LinearLayout localeEnglishButton = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButton == null) {
        break missingId;
      }

      id = R.id.locale_english_button_iv_select;
      // Typed as AppCompatImageView, so the lookup depends on the layout declaring this id on that
      // kind of view.
      AppCompatImageView localeEnglishButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.locale_english_button_tv;
      TextView localeEnglishButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButtonTv == null) {
        break missingId;
      }

      id = R.id.locale_russian_button;
      LinearLayout localeRussianButton = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButton == null) {
        break missingId;
      }

      id = R.id.locale_russian_button_iv_select;
      AppCompatImageView localeRussianButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.locale_russian_button_tv;
      TextView localeRussianButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButtonTv == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button;
      LinearLayout localeTajikButton = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButton == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button_iv_select;
      AppCompatImageView localeTajikButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button_tv;
      TextView localeTajikButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButtonTv == null) {
        break missingId;
      }

      id = R.id.locale_turkmen_button;
      LinearLayout localeTurkmenButton = ViewBindings.findChildViewById(rootView, id);
      if (localeTurkmenButton == null) {
        break missingId;
      }

      id = R.id.locale_turkmen_button_iv_select;
      AppCompatImageView localeTurkmenButtonIvSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeTurkmenButtonIvSelect == null) {
        break missingId;
      }

      id = R.id.locale_turkmen_button_tv;
      TextView localeTurkmenButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (localeTurkmenButtonTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included view is wrapped only after it is known to be present.
      ViewProgressBarBinding binding_progressBar = ViewProgressBarBinding.bind(progressBar);

      // The cast to LinearLayout throws ClassCastException if the layout's top view has another
      // type.
      return new FragmentLanguageBinding((LinearLayout) rootView, localeEnglishButton,
          localeEnglishButtonIvSelect, localeEnglishButtonTv, localeRussianButton,
          localeRussianButtonIvSelect, localeRussianButtonTv, localeTajikButton,
          localeTajikButtonIvSelect, localeTajikButtonTv, localeTurkmenButton,
          localeTurkmenButtonIvSelect, localeTurkmenButtonTv, binding_progressBar);
    }
    // Reached only through a break; id is the first id that was not found, turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
