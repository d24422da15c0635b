/*
 * Binds the fragment_language_selector layout to typed references. inflate turns the layout into a
 * view tree and hands its root to bind, which finds thirteen required children by ID and keeps
 * them with the root in final fields. Callers reach the root through getRoot and the children
 * through the public fields; the object holds no other state. If any required child is absent,
 * bind throws a NullPointerException naming the first missing ID instead of returning a partly
 * filled binding.
 */
package ru.mivitra.torronor.languageselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.torronor.languageselector.ui.chigap.R;

public final class FragmentLanguageSelectorBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, reachable only through getRoot, unlike the child fields,
   * which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout englishLanguageContainer;

  @NonNull
  public final RadioButton englishLanguageIv;

  @NonNull
  public final RadioGroup languageContainer;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final LinearLayout russianLanguageContainer;

  @NonNull
  public final RadioButton russianLanguageIv;

  @NonNull
  public final LinearLayout tajikLanguageContainer;

  @NonNull
  public final RadioButton tajikLanguageIv;

  @NonNull
  public final AppCompatImageView welcomeInfoButton;

  @NonNull
  public final AppCompatTextView welcomeInfoText;

  @NonNull
  public final AppCompatImageView welcomeLogo;

  @NonNull
  public final RelativeLayout welcomeTitleBar;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so bind is the only way to build a binding, and bind calls this only after every
   * lookup succeeded; the fields are therefore never null once built.
   */
  private FragmentLanguageSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout englishLanguageContainer, @NonNull RadioButton englishLanguageIv,
      @NonNull RadioGroup languageContainer, @NonNull AppCompatImageView nextButton,
      @NonNull LinearLayout russianLanguageContainer, @NonNull RadioButton russianLanguageIv,
      @NonNull LinearLayout tajikLanguageContainer, @NonNull RadioButton tajikLanguageIv,
      @NonNull AppCompatImageView welcomeInfoButton, @NonNull AppCompatTextView welcomeInfoText,
      @NonNull AppCompatImageView welcomeLogo, @NonNull RelativeLayout welcomeTitleBar,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.englishLanguageContainer = englishLanguageContainer;
    this.englishLanguageIv = englishLanguageIv;
    this.languageContainer = languageContainer;
    this.nextButton = nextButton;
    this.russianLanguageContainer = russianLanguageContainer;
    this.russianLanguageIv = russianLanguageIv;
    this.tajikLanguageContainer = tajikLanguageContainer;
    this.tajikLanguageIv = tajikLanguageIv;
    this.welcomeInfoButton = welcomeInfoButton;
    this.welcomeInfoText = welcomeInfoText;
    this.welcomeLogo = welcomeLogo;
    this.welcomeTitleBar = welcomeTitleBar;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root are not resolved
   * against any parent.
   */
  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while passing
    // false makes inflate return the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_language_selector, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it;
    // attaching after inflation keeps the returned binding wrapping the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still holds the ID that failed. Example: if next_button and welcome_tv are both absent,
    // the break fires at next_button first and only that ID is reported.
    missingId: {
      id = R.id.english_language_container;
      LinearLayout englishLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (englishLanguageContainer == null) {
        break missingId;
      }

      id = R.id.english_language_iv;
      RadioButton englishLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (englishLanguageIv == null) {
        break missingId;
      }

      id = R.id.language_container;
      RadioGroup languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.russian_language_container;
      LinearLayout russianLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (russianLanguageContainer == null) {
        break missingId;
      }

      id = R.id.russian_language_iv;
      RadioButton russianLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (russianLanguageIv == null) {
        break missingId;
      }

      id = R.id.tajik_language_container;
      LinearLayout tajikLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tajikLanguageContainer == null) {
        break missingId;
      }

      id = R.id.tajik_language_iv;
      RadioButton tajikLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (tajikLanguageIv == null) {
        break missingId;
      }

      id = R.id.welcome_info_button;
      AppCompatImageView welcomeInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfoButton == null) {
        break missingId;
      }

      id = R.id.welcome_info_text;
      AppCompatTextView welcomeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfoText == null) {
        break missingId;
      }

      id = R.id.welcome_logo;
      AppCompatImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      id = R.id.welcome_title_bar;
      RelativeLayout welcomeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitleBar == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLanguageSelectorBinding((ConstraintLayout) rootView,
          englishLanguageContainer, englishLanguageIv, languageContainer, nextButton,
          russianLanguageContainer, russianLanguageIv, tajikLanguageContainer, tajikLanguageIv,
          welcomeInfoButton, welcomeInfoText, welcomeLogo, welcomeTitleBar, welcomeTv);
    }
    // getResourceName turns the integer ID into its full resource name for a readable message;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
