/*
 * Binds the msisdn layout to typed fields: an agreement row with checkbox, text and container, an
 * EditText with a region-code label and a RelativeLayout input container, a next control, a
 * progress FrameLayout, a scroll view and a welcome title bar. inflate builds the view tree and
 * passes it to bind, which resolves each child by id in a fixed order and returns a binding with
 * every field set or throws naming the first missing id; getRoot returns the outer
 * ConstraintLayout.
 */
package ru.mivitra.registration.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class MrFragmentMsisdnBinding implements ViewBinding {
  /**
   * The value getRoot returns; unlike rootView it is the layout's top view, cast from the argument
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout agreementContainer;

  @NonNull
  public final EditText msisdnEditText;

  @NonNull
  public final RelativeLayout msisdnInputContainer;

  @NonNull
  public final AppCompatTextView msisdnRegionCode;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * The NestedScrollView under id root_view, not the root; bind stores it from its local
   * rootView_root_view.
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
   * Private; bind is the only caller and passes a non-null view for every parameter.
   */
  private MrFragmentMsisdnBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView agreementButton, @NonNull CheckBox agreementCheckBox,
      @NonNull LinearLayout agreementContainer, @NonNull EditText msisdnEditText,
      @NonNull RelativeLayout msisdnInputContainer, @NonNull AppCompatTextView msisdnRegionCode,
      @NonNull AppCompatImageView nextButton, @NonNull FrameLayout progressBar,
      @NonNull NestedScrollView rootView, @NonNull AppCompatImageView welcomeInfoButton,
      @NonNull AppCompatTextView welcomeInfoText, @NonNull AppCompatImageView welcomeLogo,
      @NonNull RelativeLayout welcomeTitleBar, @NonNull AppCompatTextView welcomeTv) {
    this.rootView_ = rootView_;
    this.agreementButton = agreementButton;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementContainer = agreementContainer;
    this.msisdnEditText = msisdnEditText;
    this.msisdnInputContainer = msisdnInputContainer;
    this.msisdnRegionCode = msisdnRegionCode;
    this.nextButton = nextButton;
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
  public static MrFragmentMsisdnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrFragmentMsisdnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a given parent only provides layout parameters, and
    // addView below runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.mr_fragment_msisdn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrFragmentMsisdnBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from agreement_button to welcome_tv; the first null records its id and breaks
    // out, so with agreement_check_box and msisdn_edit_text both absent, the message names
    // agreement_check_box.
    missingId: {
      // A view of another class under this id throws ClassCastException at the assignment, because
      // the generic result is cast here, before any null check.
      TextView agreementButton = ViewBindings.findChildViewById(rootView, R.id.agreement_button);
      if (agreementButton == null) {
        id = R.id.agreement_button;
        break missingId;
      }

      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, R.id.agreement_check_box);
      if (agreementCheckBox == null) {
        id = R.id.agreement_check_box;
        break missingId;
      }

      // This id is spelled agreementContainer in camelCase, unlike the snake_case ids around it,
      // so the layout must keep that exact spelling for the lookup to succeed.
      LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, R.id.agreementContainer);
      if (agreementContainer == null) {
        id = R.id.agreementContainer;
        break missingId;
      }

      EditText msisdnEditText = ViewBindings.findChildViewById(rootView, R.id.msisdn_edit_text);
      if (msisdnEditText == null) {
        id = R.id.msisdn_edit_text;
        break missingId;
      }

      RelativeLayout msisdnInputContainer = ViewBindings.findChildViewById(rootView, R.id.msisdn_input_container);
      if (msisdnInputContainer == null) {
        id = R.id.msisdn_input_container;
        break missingId;
      }

      AppCompatTextView msisdnRegionCode = ViewBindings.findChildViewById(rootView, R.id.msisdn_region_code);
      if (msisdnRegionCode == null) {
        id = R.id.msisdn_region_code;
        break missingId;
      }

      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.next_button);
      if (nextButton == null) {
        id = R.id.next_button;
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

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException rather than the missing-id error.
      return new MrFragmentMsisdnBinding((ConstraintLayout) rootView, agreementButton,
          agreementCheckBox, agreementContainer, msisdnEditText, msisdnInputContainer,
          msisdnRegionCode, nextButton, progressBar, rootView_root_view, welcomeInfoButton,
          welcomeInfoText, welcomeLogo, welcomeTitleBar, welcomeTv);
    }
    // Reached only by a break; getResourceName gives the id in package:type/entry form, and the
    // label missingId does not clash with this variable because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
