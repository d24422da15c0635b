/*
 * Binds the enter-password layout to typed fields: one password input inside a TextInputLayout,
 * forgot and next controls, a progress FrameLayout, a scroll view and a welcome title bar with
 * logo, text and info button, with no toolbar. inflate builds the view tree, bind resolves each
 * child by id in a fixed order and returns a fully set binding or throws naming the first missing
 * id, and getRoot gives the outer ConstraintLayout.
 */
package ru.mivitra.registration.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.mivitra.registration.ui.chigap.R;

public final class MrFragmentEnterPasswordBinding implements ViewBinding {
  /**
   * The value getRoot returns, cast from the root view at construction; a root that is not a
   * ConstraintLayout fails there, after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView forgotButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final TextInputLayout passInputContainer;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * The scroll container found under id root_view, below the root; code that needs the whole
   * inflated tree should use getRoot instead.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView welcomeInfoButton;

  @NonNull
  public final AppCompatTextView welcomeInfoText;

  @NonNull
  public final AppCompatImageView welcomeLogo;

  @NonNull
  public final RelativeLayout welcomeTitleBar;

  @NonNull
  public final AppCompatTextView welcomeTv;

  /**
   * Callers cannot reach this; bind supplies arguments only after each lookup has returned
   * non-null.
   */
  private MrFragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView forgotButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatEditText passEditText, @NonNull TextInputLayout passInputContainer,
      @NonNull FrameLayout progressBar, @NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView welcomeInfoButton, @NonNull AppCompatTextView welcomeInfoText,
      @NonNull AppCompatImageView welcomeLogo, @NonNull RelativeLayout welcomeTitleBar,
      @NonNull AppCompatTextView welcomeTv) {
    this.rootView_ = rootView_;
    this.forgotButton = forgotButton;
    this.nextButton = nextButton;
    this.passEditText = passEditText;
    this.passInputContainer = passInputContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.welcomeInfoButton = welcomeInfoButton;
    this.welcomeInfoText = welcomeInfoText;
    this.welcomeLogo = welcomeLogo;
    this.welcomeTitleBar = welcomeTitleBar;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MrFragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent to take layout parameters from, so the caller adds the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrFragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching is done below only on request, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mr_fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrFragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from forgot_button to welcome_tv; the first null sets id and leaves the block,
    // so if both next_button and welcome_logo are absent, only next_button is reported.
    missingId: {
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-id path.
      AppCompatTextView forgotButton = ViewBindings.findChildViewById(rootView, R.id.forgot_button);
      if (forgotButton == null) {
        id = R.id.forgot_button;
        break missingId;
      }

      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
        break missingId;
      }

      AppCompatEditText passEditText = ViewBindings.findChildViewById(rootView, R.id.pass_edit_text);
      if (passEditText == null) {
        id = R.id.pass_edit_text;
        break missingId;
      }

      TextInputLayout passInputContainer = ViewBindings.findChildViewById(rootView, R.id.pass_input_container);
      if (passInputContainer == null) {
        id = R.id.pass_input_container;
        break missingId;
      }

      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      NestedScrollView rootView_root_view = ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootView_root_view == null) {
        id = R.id.root_view;
        break missingId;
      }

      AppCompatImageView welcomeInfoButton = ViewBindings.findChildViewById(rootView, R.id.welcome_info_button);
      if (welcomeInfoButton == null) {
        id = R.id.welcome_info_button;
        break missingId;
      }

      AppCompatTextView welcomeInfoText = ViewBindings.findChildViewById(rootView, R.id.welcome_info_text);
      if (welcomeInfoText == null) {
        id = R.id.welcome_info_text;
        break missingId;
      }

      AppCompatImageView welcomeLogo = ViewBindings.findChildViewById(rootView, R.id.welcome_logo);
      if (welcomeLogo == null) {
        id = R.id.welcome_logo;
        break missingId;
      }

      RelativeLayout welcomeTitleBar = ViewBindings.findChildViewById(rootView, R.id.welcome_title_bar);
      if (welcomeTitleBar == null) {
        id = R.id.welcome_title_bar;
        break missingId;
      }

      AppCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, R.id.welcome_tv);
      if (welcomeTv == null) {
        id = R.id.welcome_tv;
        break missingId;
      }

      return new MrFragmentEnterPasswordBinding((ConstraintLayout) rootView, forgotButton,
          nextButton, passEditText, passInputContainer, progressBar, rootView_root_view,
          welcomeInfoButton, welcomeInfoText, welcomeLogo, welcomeTitleBar, welcomeTv);
    }
    // Only reached after a break; the id becomes its full resource name, so the message names the
    // layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
