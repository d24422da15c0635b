/*
 * Binds the verification screen layout to typed view references. A caller gets an instance in one
 * of two ways: inflate builds R.layout.mr_fragment_verification and hands the new root to bind, or
 * the caller runs bind on a view tree it already has. bind looks up eighteen views by id in a
 * fixed order and passes them, with the root, to the private constructor. If any id is missing,
 * the lookup stops with a NullPointerException that names that id. Every field is final and is set
 * once, so an instance never changes after it is built.
 */
package ru.mivitra.registration.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.registration.ui.chigap.R;

public final class MrFragmentVerificationBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. It is a different view from the public
   * rootView field, which is a NestedScrollView found inside this root under the id root_view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout codeContainer;

  /**
   * codeEt1 to codeEt4 are four separate EditText views, each bound from its own id, code_et_1 to
   * code_et_4. The binding holds no link between them.
   */
  @NonNull
  public final EditText codeEt1;

  @NonNull
  public final EditText codeEt2;

  @NonNull
  public final EditText codeEt3;

  @NonNull
  public final EditText codeEt4;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final AppCompatTextView resendCodeButton;

  /**
   * Not the binding's root: this is the descendant with id root_view. bind holds it as rootView1
   * because the parameter name rootView is already taken by the tree being bound.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView timerTextInfo;

  @NonNull
  public final TextView timerTextView;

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

  @NonNull
  public final AppCompatTextView wrongCodeAlert;

  @NonNull
  public final AppCompatTextView wrongNumberButton;

  /**
   * Stores the root and every looked-up view. It is private, so instances come only from bind,
   * after each view has been checked for null.
   */
  private MrFragmentVerificationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout codeContainer, @NonNull EditText codeEt1, @NonNull EditText codeEt2,
      @NonNull EditText codeEt3, @NonNull EditText codeEt4, @NonNull AppCompatImageView nextButton,
      @NonNull FrameLayout progressBar, @NonNull AppCompatTextView resendCodeButton,
      @NonNull NestedScrollView rootView, @NonNull TextView timerTextInfo,
      @NonNull TextView timerTextView, @NonNull AppCompatImageView welcomeInfoButton,
      @NonNull AppCompatTextView welcomeInfoText, @NonNull AppCompatImageView welcomeLogo,
      @NonNull RelativeLayout welcomeTitleBar, @NonNull AppCompatTextView welcomeTv,
      @NonNull AppCompatTextView wrongCodeAlert, @NonNull AppCompatTextView wrongNumberButton) {
    this.rootView_ = rootView_;
    this.codeContainer = codeContainer;
    this.codeEt1 = codeEt1;
    this.codeEt2 = codeEt2;
    this.codeEt3 = codeEt3;
    this.codeEt4 = codeEt4;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendCodeButton = resendCodeButton;
    this.rootView = rootView;
    this.timerTextInfo = timerTextInfo;
    this.timerTextView = timerTextView;
    this.welcomeInfoButton = welcomeInfoButton;
    this.welcomeInfoText = welcomeInfoText;
    this.welcomeLogo = welcomeLogo;
    this.welcomeTitleBar = welcomeTitleBar;
    this.welcomeTv = welcomeTv;
    this.wrongCodeAlert = wrongCodeAlert;
    this.wrongNumberButton = wrongNumberButton;
  }

  /**
   * Satisfies ViewBinding by returning the top-level ConstraintLayout the binding was built from,
   * not the NestedScrollView in the rootView field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Builds the layout with no parent, so the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static MrFragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrFragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching is always false in this call; the addView below attaches the root, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mr_fragment_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a view tree against the layout's required ids before building a binding. A root
   * inflated elsewhere works as long as it is a ConstraintLayout and holds every id below.
   */
  @NonNull
  public static MrFragmentVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up before searching, so after a break, id still
    // names the view that was not found. For example, if code_et_3 is absent, codeContainer,
    // codeEt1 and codeEt2 are found, and id holds R.id.code_et_3 when the block is left.
    missingId: {
      id = R.id.code_container;
      // findChildViewById searches the root's descendants, so the root's own id is never matched
      // here.
      ConstraintLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_et_1;
      EditText codeEt1 = ViewBindings.findChildViewById(rootView, id);
      if (codeEt1 == null) {
        break missingId;
      }

      id = R.id.code_et_2;
      EditText codeEt2 = ViewBindings.findChildViewById(rootView, id);
      if (codeEt2 == null) {
        break missingId;
      }

      id = R.id.code_et_3;
      EditText codeEt3 = ViewBindings.findChildViewById(rootView, id);
      if (codeEt3 == null) {
        break missingId;
      }

      id = R.id.code_et_4;
      EditText codeEt4 = ViewBindings.findChildViewById(rootView, id);
      if (codeEt4 == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      AppCompatTextView resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.root_view;
      NestedScrollView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.timer_text_info;
      TextView timerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (timerTextInfo == null) {
        break missingId;
      }

      id = R.id.timer_text_view;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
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
      AppCompatTextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      id = R.id.wrong_code_alert;
      AppCompatTextView wrongCodeAlert = ViewBindings.findChildViewById(rootView, id);
      if (wrongCodeAlert == null) {
        break missingId;
      }

      id = R.id.wrong_number_button;
      AppCompatTextView wrongNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new MrFragmentVerificationBinding((ConstraintLayout) rootView, codeContainer, codeEt1,
          codeEt2, codeEt3, codeEt4, nextButton, progressBar, resendCodeButton, rootView1,
          timerTextInfo, timerTextView, welcomeInfoButton, welcomeInfoText, welcomeLogo,
          welcomeTitleBar, welcomeTv, wrongCodeAlert, wrongNumberButton);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the error names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
