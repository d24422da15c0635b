/*
 * Binds the settings screen layout to typed view references: twenty-five views found by id beneath
 * a ConstraintLayout root. inflate builds R.layout.fragment_settings and passes the new root to
 * bind, and bind can also be called on an existing tree. bind looks the views up in a fixed order
 * and stops at the first one missing, throwing a NullPointerException that carries its resource
 * name. Otherwise it passes the root and all twenty-five views to the private constructor. All
 * fields are final and set once.
 */
package ru.mivitra.settings.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.settings.general.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. It is a different view from the public
   * rootView field, which is the NestedScrollView with id root_view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView agreementButton;

  @NonNull
  public final TextView blockingButton;

  /**
   * botButton, botProgressBar and botSwitch are three separate views with their own ids. The
   * routing and save-to-gallery groups are built the same way, and the binding holds no link
   * between the views in a group.
   */
  @NonNull
  public final RelativeLayout botButton;

  @NonNull
  public final ProgressBar botProgressBar;

  @NonNull
  public final SwitchCompat botSwitch;

  @NonNull
  public final TextView calendarButton;

  @NonNull
  public final TextView fontButton;

  @NonNull
  public final TextView languageButton;

  @NonNull
  public final TextView loadingButton;

  @NonNull
  public final RelativeLayout rlCalendarSettings;

  @NonNull
  public final RelativeLayout rlFontSettings;

  @NonNull
  public final RelativeLayout rlThemeSettings;

  /**
   * A descendant found under the id root_view, not the binding's root. In bind it is held as
   * rootView1, because the parameter name rootView is already taken by the tree being bound.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout routingButton;

  @NonNull
  public final ProgressBar routingProgressBar;

  @NonNull
  public final SwitchCompat routingSwitch;

  @NonNull
  public final RelativeLayout saveToGalleryButton;

  @NonNull
  public final ProgressBar saveToGalleryProgressBar;

  @NonNull
  public final SwitchCompat saveToGallerySwitch;

  @NonNull
  public final TextView sortingButton;

  /**
   * The only field typed as Button. The view with id support_call_button must be a Button or a
   * subclass, or the assignment in bind fails with ClassCastException; the same holds for each
   * SwitchCompat and ProgressBar field.
   */
  @NonNull
  public final Button supportCallButton;

  @NonNull
  public final TextView themeButton;

  @NonNull
  public final TextView tvFontSettingsState;

  @NonNull
  public final TextView tvThemeSettingsState;

  @NonNull
  public final TextView versionTextView;

  /**
   * Stores the root and each looked-up view. It is private, so instances come only from bind,
   * after every view has been checked for null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView agreementButton, @NonNull TextView blockingButton,
      @NonNull RelativeLayout botButton, @NonNull ProgressBar botProgressBar,
      @NonNull SwitchCompat botSwitch, @NonNull TextView calendarButton,
      @NonNull TextView fontButton, @NonNull TextView languageButton,
      @NonNull TextView loadingButton, @NonNull RelativeLayout rlCalendarSettings,
      @NonNull RelativeLayout rlFontSettings, @NonNull RelativeLayout rlThemeSettings,
      @NonNull NestedScrollView rootView, @NonNull RelativeLayout routingButton,
      @NonNull ProgressBar routingProgressBar, @NonNull SwitchCompat routingSwitch,
      @NonNull RelativeLayout saveToGalleryButton,
      @NonNull ProgressBar saveToGalleryProgressBar, @NonNull SwitchCompat saveToGallerySwitch,
      @NonNull TextView sortingButton, @NonNull Button supportCallButton,
      @NonNull TextView themeButton, @NonNull TextView tvFontSettingsState,
      @NonNull TextView tvThemeSettingsState, @NonNull TextView versionTextView) {
    this.rootView_ = rootView_;
    this.agreementButton = agreementButton;
    this.blockingButton = blockingButton;
    this.botButton = botButton;
    this.botProgressBar = botProgressBar;
    this.botSwitch = botSwitch;
    this.calendarButton = calendarButton;
    this.fontButton = fontButton;
    this.languageButton = languageButton;
    this.loadingButton = loadingButton;
    this.rlCalendarSettings = rlCalendarSettings;
    this.rlFontSettings = rlFontSettings;
    this.rlThemeSettings = rlThemeSettings;
    this.rootView = rootView;
    this.routingButton = routingButton;
    this.routingProgressBar = routingProgressBar;
    this.routingSwitch = routingSwitch;
    this.saveToGalleryButton = saveToGalleryButton;
    this.saveToGalleryProgressBar = saveToGalleryProgressBar;
    this.saveToGallerySwitch = saveToGallerySwitch;
    this.sortingButton = sortingButton;
    this.supportCallButton = supportCallButton;
    this.themeButton = themeButton;
    this.tvFontSettingsState = tvFontSettingsState;
    this.tvThemeSettingsState = tvThemeSettingsState;
    this.versionTextView = versionTextView;
  }

  /**
   * Satisfies ViewBinding by returning the top-level ConstraintLayout, not the NestedScrollView
   * held in rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Builds the layout with no parent, so the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match it, while false keeps the
    // root detached. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the tree for all twenty-five required ids before building a binding. The given root
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up before searching, so after a break, id names
    // the view that was not found. For example, if routing_switch is missing, the fifteen lookups
    // before it succeed and id holds R.id.routing_switch when the block is left.
    missingId: {
      id = R.id.agreement_button;
      // findChildViewById searches only beneath the root, so the root's own id is never matched.
      TextView agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      id = R.id.blocking_button;
      TextView blockingButton = ViewBindings.findChildViewById(rootView, id);
      if (blockingButton == null) {
        break missingId;
      }

      id = R.id.bot_button;
      RelativeLayout botButton = ViewBindings.findChildViewById(rootView, id);
      if (botButton == null) {
        break missingId;
      }

      id = R.id.bot_progress_bar;
      ProgressBar botProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (botProgressBar == null) {
        break missingId;
      }

      id = R.id.bot_switch;
      SwitchCompat botSwitch = ViewBindings.findChildViewById(rootView, id);
      if (botSwitch == null) {
        break missingId;
      }

      id = R.id.calendar_button;
      TextView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.font_button;
      TextView fontButton = ViewBindings.findChildViewById(rootView, id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.language_button;
      TextView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.loading_button;
      TextView loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.rl_calendar_settings;
      RelativeLayout rlCalendarSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendarSettings == null) {
        break missingId;
      }

      id = R.id.rl_font_settings;
      RelativeLayout rlFontSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlFontSettings == null) {
        break missingId;
      }

      id = R.id.rl_theme_settings;
      RelativeLayout rlThemeSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlThemeSettings == null) {
        break missingId;
      }

      id = R.id.root_view;
      NestedScrollView rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.routing_button;
      RelativeLayout routingButton = ViewBindings.findChildViewById(rootView, id);
      if (routingButton == null) {
        break missingId;
      }

      id = R.id.routing_progress_bar;
      ProgressBar routingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routingProgressBar == null) {
        break missingId;
      }

      id = R.id.routing_switch;
      SwitchCompat routingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (routingSwitch == null) {
        break missingId;
      }

      id = R.id.save_to_gallery_button;
      RelativeLayout saveToGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryButton == null) {
        break missingId;
      }

      id = R.id.save_to_gallery_progress_bar;
      ProgressBar saveToGalleryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryProgressBar == null) {
        break missingId;
      }

      id = R.id.save_to_gallery_switch;
      SwitchCompat saveToGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveToGallerySwitch == null) {
        break missingId;
      }

      id = R.id.sorting_button;
      TextView sortingButton = ViewBindings.findChildViewById(rootView, id);
      if (sortingButton == null) {
        break missingId;
      }

      id = R.id.support_call_button;
      Button supportCallButton = ViewBindings.findChildViewById(rootView, id);
      if (supportCallButton == null) {
        break missingId;
      }

      id = R.id.theme_button;
      TextView themeButton = ViewBindings.findChildViewById(rootView, id);
      if (themeButton == null) {
        break missingId;
      }

      id = R.id.tv_font_settings_state;
      TextView tvFontSettingsState = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSettingsState == null) {
        break missingId;
      }

      id = R.id.tv_theme_settings_state;
      TextView tvThemeSettingsState = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeSettingsState == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, agreementButton,
          blockingButton, botButton, botProgressBar, botSwitch, calendarButton, fontButton,
          languageButton, loadingButton, rlCalendarSettings, rlFontSettings, rlThemeSettings,
          rootView1, routingButton, routingProgressBar, routingSwitch, saveToGalleryButton,
          saveToGalleryProgressBar, saveToGallerySwitch, sortingButton, supportCallButton,
          themeButton, tvFontSettingsState, tvThemeSettingsState, versionTextView);
    }
    // Resolves the numeric id to its package:type/entry resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
