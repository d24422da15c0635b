/*
 * Binds the language selection screen of this module to typed fields: a toolbar, two plain views
 * named line1 and line2, three locale rows (English, Russian, Tajik), and a nested progress-bar
 * binding. Each locale row is made of three views: a RelativeLayout container, a RadioButton that
 * shows the selection state, and a TextView title. inflate creates the layout from this module's
 * R.layout.fragment_language and hands the result to bind. bind looks up every id in a fixed order
 * and builds the instance only when all of them are found, so code that holds an instance can use
 * every field without null checks.
 */
package ru.mivitra.settings.modules.language.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.modules.base.databinding.ViewProgressBarBinding;
import ru.mivitra.settings.modules.language.ui.chigap.R;

public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind casts the passed view to LinearLayout to fill
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar chgToolbar;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * English row: the container view holding the select control and title below.
   */
  @NonNull
  public final RelativeLayout localeEnglishButton;

  /**
   * Radio control for the English row; bind only stores it, so its checked state is set by whoever
   * uses this binding.
   */
  @NonNull
  public final RadioButton localeEnglishButtonSelect;

  @NonNull
  public final TextView localeEnglishButtonTitle;

  @NonNull
  public final RelativeLayout localeRussianButton;

  @NonNull
  public final RadioButton localeRussianButtonSelect;

  @NonNull
  public final TextView localeRussianButtonTitle;

  @NonNull
  public final RelativeLayout localeTajikButton;

  @NonNull
  public final RadioButton localeTajikButtonSelect;

  @NonNull
  public final TextView localeTajikButtonTitle;

  /**
   * Nested binding for the shared progress-bar layout, imported from the base module.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  /**
   * Fourteen arguments in the same order bind passes them; reordering one side without the other
   * would put views into the wrong fields where their types match, for example swapping two
   * RadioButtons.
   */
  private FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar chgToolbar,
      @NonNull View line1, @NonNull View line2, @NonNull RelativeLayout localeEnglishButton,
      @NonNull RadioButton localeEnglishButtonSelect, @NonNull TextView localeEnglishButtonTitle,
      @NonNull RelativeLayout localeRussianButton, @NonNull RadioButton localeRussianButtonSelect,
      @NonNull TextView localeRussianButtonTitle, @NonNull RelativeLayout localeTajikButton,
      @NonNull RadioButton localeTajikButtonSelect, @NonNull TextView localeTajikButtonTitle,
      @NonNull ViewProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.chgToolbar = chgToolbar;
    this.line1 = line1;
    this.line2 = line2;
    this.localeEnglishButton = localeEnglishButton;
    this.localeEnglishButtonSelect = localeEnglishButtonSelect;
    this.localeEnglishButtonTitle = localeEnglishButtonTitle;
    this.localeRussianButton = localeRussianButton;
    this.localeRussianButtonSelect = localeRussianButtonSelect;
    this.localeRussianButtonTitle = localeRussianButtonTitle;
    this.localeTajikButton = localeTajikButton;
    this.localeTajikButtonSelect = localeTajikButtonSelect;
    this.localeTajikButtonTitle = localeTajikButtonTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only supplies layout params,
    // and attachment is done by addView below when requested.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces as a NullPointerException from bind, not as a null field.
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run toolbar, line1, line2, then the English, Russian and Tajik rows, each as
    // container, select, title, and finally the progress bar. Only the first missing id in that
    // order is reported: if both locale_tajik_button_select and progress_bar are absent, the
    // message names locale_tajik_button_select.
    missingId: {
      id = R.id.chg_toolbar;
      Toolbar chgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chgToolbar == null) {
        break missingId;
      }

      // line1 and line2 are looked up as plain View, so any view type with these ids satisfies the
      // check.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.locale_english_button;
      RelativeLayout localeEnglishButton = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButton == null) {
        break missingId;
      }

      id = R.id.locale_english_button_select;
      RadioButton localeEnglishButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButtonSelect == null) {
        break missingId;
      }

      id = R.id.locale_english_button_title;
      TextView localeEnglishButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (localeEnglishButtonTitle == null) {
        break missingId;
      }

      id = R.id.locale_russian_button;
      RelativeLayout localeRussianButton = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButton == null) {
        break missingId;
      }

      id = R.id.locale_russian_button_select;
      RadioButton localeRussianButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButtonSelect == null) {
        break missingId;
      }

      id = R.id.locale_russian_button_title;
      TextView localeRussianButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (localeRussianButtonTitle == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button;
      RelativeLayout localeTajikButton = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButton == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button_select;
      RadioButton localeTajikButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButtonSelect == null) {
        break missingId;
      }

      id = R.id.locale_tajik_button_title;
      TextView localeTajikButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (localeTajikButtonTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Binding the included view happens after the null check, so ViewProgressBarBinding.bind
      // always receives a found view.
      ViewProgressBarBinding binding_progressBar = ViewProgressBarBinding.bind(progressBar);

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentLanguageBinding((LinearLayout) rootView, chgToolbar, line1, line2,
          localeEnglishButton, localeEnglishButtonSelect, localeEnglishButtonTitle,
          localeRussianButton, localeRussianButtonSelect, localeRussianButtonTitle,
          localeTajikButton, localeTajikButtonSelect, localeTajikButtonTitle, binding_progressBar);
    }
    // Only reached via a break; id is the failed lookup's id, converted to its full resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
