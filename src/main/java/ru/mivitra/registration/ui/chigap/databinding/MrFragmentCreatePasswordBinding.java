/*
 * Binds the create-password layout to typed fields: two password inputs, each inside a
 * TextInputLayout, a requirement text, create, keep and next controls, a progress FrameLayout, a
 * toolbar and a welcome title bar with logo, text and info button. inflate builds the view tree
 * and hands it to bind, which resolves every child by id in a fixed order and either returns a
 * binding with all fields set or throws naming the first missing id. getRoot gives the outer
 * ConstraintLayout, not the scroll view held in rootView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.mivitra.registration.ui.chigap.R;

public final class MrFragmentCreatePasswordBinding implements ViewBinding {
  /**
   * The layout's outer root, returned by getRoot; it is set only by the cast in bind, so the
   * inflated root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView createPassButton;

  @NonNull
  public final AppCompatTextView keepButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /**
   * The first of two password fields, with passRetryEditText holding the second; this class reads
   * the text of neither.
   */
  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final TextInputLayout passInputContainer;

  @NonNull
  public final AppCompatTextView passRequirement;

  @NonNull
  public final AppCompatEditText passRetryEditText;

  @NonNull
  public final TextInputLayout passRetryInputContainer;

  /**
   * The view with id progress_bar must be a FrameLayout or a subclass of it, otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * A NestedScrollView child with id root_view, distinct from the ConstraintLayout that getRoot
   * returns; bind calls its local rootView_root_view because the parameter name rootView is
   * already taken.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Toolbar toolbar;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MrFragmentCreatePasswordBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView createPassButton, @NonNull AppCompatTextView keepButton,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatEditText passEditText,
      @NonNull TextInputLayout passInputContainer, @NonNull AppCompatTextView passRequirement,
      @NonNull AppCompatEditText passRetryEditText,
      @NonNull TextInputLayout passRetryInputContainer, @NonNull FrameLayout progressBar,
      @NonNull NestedScrollView rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView welcomeInfoButton, @NonNull AppCompatTextView welcomeInfoText,
      @NonNull AppCompatImageView welcomeLogo, @NonNull RelativeLayout welcomeTitleBar,
      @NonNull AppCompatTextView welcomeTv) {
    this.rootView_ = rootView_;
    this.createPassButton = createPassButton;
    this.keepButton = keepButton;
    this.nextButton = nextButton;
    this.passEditText = passEditText;
    this.passInputContainer = passInputContainer;
    this.passRequirement = passRequirement;
    this.passRetryEditText = passRetryEditText;
    this.passRetryInputContainer = passRetryInputContainer;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.toolbar = toolbar;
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

  /**
   * Passes a null parent, so the inflater has no parent from which to build layout parameters for
   * the root's layout_ attributes.
   */
  @NonNull
  public static MrFragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrFragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only supplies layout parameters, and
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mr_fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrFragmentCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, create_pass_button first and welcome_tv last; the first
    // null stores its id and breaks out, skipping the rest, so only one missing id is reported
    // even when several are absent.
    missingId: {
      // findChildViewById has a generic return type, so a view of another class under this id
      // fails with ClassCastException at the assignment rather than coming back as null.
      AppCompatTextView createPassButton = ViewBindings.findChildViewById(rootView, R.id.create_pass_button);
      if (createPassButton == null) {
        id = R.id.create_pass_button;
        break missingId;
      }

      AppCompatTextView keepButton = ViewBindings.findChildViewById(rootView, R.id.keep_button);
      if (keepButton == null) {
        id = R.id.keep_button;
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

      AppCompatTextView passRequirement = ViewBindings.findChildViewById(rootView, R.id.pass_requirement);
      if (passRequirement == null) {
        id = R.id.pass_requirement;
        break missingId;
      }

      AppCompatEditText passRetryEditText = ViewBindings.findChildViewById(rootView, R.id.pass_retry_edit_text);
      if (passRetryEditText == null) {
        id = R.id.pass_retry_edit_text;
        break missingId;
      }

      TextInputLayout passRetryInputContainer = ViewBindings.findChildViewById(rootView, R.id.pass_retry_input_container);
      if (passRetryInputContainer == null) {
        id = R.id.pass_retry_input_container;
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

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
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

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException only once all ids resolve.
      return new MrFragmentCreatePasswordBinding((ConstraintLayout) rootView, createPassButton,
          keepButton, nextButton, passEditText, passInputContainer, passRequirement,
          passRetryEditText, passRetryInputContainer, progressBar, rootView_root_view, toolbar,
          welcomeInfoButton, welcomeInfoText, welcomeLogo, welcomeTitleBar, welcomeTv);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name, so a missing keep_button is reported by that name rather than by
    // the raw integer. The label and this String share the name missingId without clashing,
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
