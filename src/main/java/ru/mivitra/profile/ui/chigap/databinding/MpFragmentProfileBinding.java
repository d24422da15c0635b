/*
 * Wraps the profile screen layout in typed, final references to its views, so callers need no id
 * lookups of their own. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root to bind directly. bind
 * looks up 36 required child ids in a fixed order and hands the results to the private
 * constructor, so a returned object holds no null view. The layout root must be a
 * CoordinatorLayout, and getRoot returns it. The public rootView field is a different view: a
 * NestedScrollView found inside the layout by id.
 */
package ru.mivitra.profile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitra.profile.ui.chigap.R;

public final class MpFragmentProfileBinding implements ViewBinding {
  /**
   * Holds the CoordinatorLayout that was passed to bind, and getRoot returns it; the trailing
   * underscore keeps it apart from the public rootView field, which refers to an inner view.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final LinearLayoutCompat accountContainer;

  @NonNull
  public final TextView accountContainerTitle;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final TextView blockedButton;

  /**
   * The three gsmToSip views, like the three saveToGallery views further down, are looked up by
   * separate ids; bind does not check how they are nested, only that each one exists.
   */
  @NonNull
  public final RelativeLayout gsmToSipButton;

  @NonNull
  public final ProgressBar gsmToSipProgressBar;

  @NonNull
  public final SwitchCompat gsmToSipSwitch;

  @NonNull
  public final TextView languageButton;

  /**
   * The line fields are typed as plain View, so bind accepts any kind of widget carrying these
   * ids.
   */
  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final LinearLayoutCompat mainHead;

  /**
   * nameEditTextView and nameTextView are separate required views; a layout that keeps only one of
   * them fails in bind.
   */
  @NonNull
  public final EditText nameEditTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout passwordButton;

  @NonNull
  public final TextView passwordStatusTv;

  @NonNull
  public final TextView passwordTitleItemTv;

  @NonNull
  public final TextView phonenumber;

  @NonNull
  public final LinearLayoutCompat phonenumberButton;

  @NonNull
  public final TextView phonenumberDescript;

  @NonNull
  public final FloatingActionButton profileSelectAvatarFab;

  @NonNull
  public final Toolbar profileToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ringtoneButton;

  /**
   * Refers to the NestedScrollView found by R.id.root_view inside the layout, not to the layout
   * root; use getRoot to get the root.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout saveToGalleryButton;

  @NonNull
  public final ProgressBar saveToGalleryProgressBar;

  @NonNull
  public final SwitchCompat saveToGallerySwitch;

  @NonNull
  public final LinearLayoutCompat settingsContainer;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView supportCallButton;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so bind is the only way to obtain an instance; each argument is stored unchanged in a
   * final field after bind has checked it against null.
   */
  private MpFragmentProfileBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull LinearLayoutCompat accountContainer, @NonNull TextView accountContainerTitle,
      @NonNull RelativeLayout avatarContainer, @NonNull AppCompatImageView avatarImageView,
      @NonNull TextView blockedButton, @NonNull RelativeLayout gsmToSipButton,
      @NonNull ProgressBar gsmToSipProgressBar, @NonNull SwitchCompat gsmToSipSwitch,
      @NonNull TextView languageButton, @NonNull View line10, @NonNull View line11,
      @NonNull View line5, @NonNull View line6, @NonNull View line8, @NonNull View line9,
      @NonNull LinearLayoutCompat mainHead, @NonNull EditText nameEditTextView,
      @NonNull TextView nameTextView, @NonNull RelativeLayout passwordButton,
      @NonNull TextView passwordStatusTv, @NonNull TextView passwordTitleItemTv,
      @NonNull TextView phonenumber, @NonNull LinearLayoutCompat phonenumberButton,
      @NonNull TextView phonenumberDescript, @NonNull FloatingActionButton profileSelectAvatarFab,
      @NonNull Toolbar profileToolbar, @NonNull ProgressBar progressBar,
      @NonNull TextView ringtoneButton, @NonNull NestedScrollView rootView,
      @NonNull RelativeLayout saveToGalleryButton, @NonNull ProgressBar saveToGalleryProgressBar,
      @NonNull SwitchCompat saveToGallerySwitch, @NonNull LinearLayoutCompat settingsContainer,
      @NonNull TextView settingsTitle, @NonNull TextView supportCallButton,
      @NonNull TextView versionTextView) {
    this.rootView_ = rootView_;
    this.accountContainer = accountContainer;
    this.accountContainerTitle = accountContainerTitle;
    this.avatarContainer = avatarContainer;
    this.avatarImageView = avatarImageView;
    this.blockedButton = blockedButton;
    this.gsmToSipButton = gsmToSipButton;
    this.gsmToSipProgressBar = gsmToSipProgressBar;
    this.gsmToSipSwitch = gsmToSipSwitch;
    this.languageButton = languageButton;
    this.line10 = line10;
    this.line11 = line11;
    this.line5 = line5;
    this.line6 = line6;
    this.line8 = line8;
    this.line9 = line9;
    this.mainHead = mainHead;
    this.nameEditTextView = nameEditTextView;
    this.nameTextView = nameTextView;
    this.passwordButton = passwordButton;
    this.passwordStatusTv = passwordStatusTv;
    this.passwordTitleItemTv = passwordTitleItemTv;
    this.phonenumber = phonenumber;
    this.phonenumberButton = phonenumberButton;
    this.phonenumberDescript = phonenumberDescript;
    this.profileSelectAvatarFab = profileSelectAvatarFab;
    this.profileToolbar = profileToolbar;
    this.progressBar = progressBar;
    this.ringtoneButton = ringtoneButton;
    this.rootView = rootView;
    this.saveToGalleryButton = saveToGalleryButton;
    this.saveToGalleryProgressBar = saveToGalleryProgressBar;
    this.saveToGallerySwitch = saveToGallerySwitch;
    this.settingsContainer = settingsContainer;
    this.settingsTitle = settingsTitle;
    this.supportCallButton = supportCallButton;
    this.versionTextView = versionTextView;
  }

  /**
   * Returns the outermost CoordinatorLayout, the view to attach or hand back as the screen's
   * content, rather than the scroll view held in the rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static MpFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but false, so the XML root receives layout params generated from
   * parent without being attached; attaching happens only through addView below. When
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static MpFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mp_fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout goes through the same checks as a root supplied by the caller.
    return bind(root);
  }

  /**
   * Each lookup is typed by the local it is assigned to, so a view of the wrong class throws a
   * ClassCastException here rather than at first use; the View-typed line lookups accept any
   * class.
   */
  @NonNull
  public static MpFragmentProfileBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // Lookups run in this order, so when several views are missing only the first one is reported:
    // with both line5 and settings_title absent, the message names line5.
    missingId: {
      id = R.id.account_container;
      LinearLayoutCompat accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_container_title;
      TextView accountContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountContainerTitle == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.blocked_button;
      TextView blockedButton = ViewBindings.findChildViewById(rootView, id);
      if (blockedButton == null) {
        break missingId;
      }

      id = R.id.gsm_to_sip_button;
      RelativeLayout gsmToSipButton = ViewBindings.findChildViewById(rootView, id);
      if (gsmToSipButton == null) {
        break missingId;
      }

      id = R.id.gsm_to_sip_progress_bar;
      ProgressBar gsmToSipProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gsmToSipProgressBar == null) {
        break missingId;
      }

      id = R.id.gsm_to_sip_switch;
      SwitchCompat gsmToSipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gsmToSipSwitch == null) {
        break missingId;
      }

      id = R.id.language_button;
      TextView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.main_head;
      LinearLayoutCompat mainHead = ViewBindings.findChildViewById(rootView, id);
      if (mainHead == null) {
        break missingId;
      }

      id = R.id.name_edit_text_view;
      EditText nameEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.password_button;
      RelativeLayout passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.password_status_tv;
      TextView passwordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordStatusTv == null) {
        break missingId;
      }

      id = R.id.password_title_item_tv;
      TextView passwordTitleItemTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleItemTv == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      TextView phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.phonenumber_button;
      LinearLayoutCompat phonenumberButton = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberButton == null) {
        break missingId;
      }

      id = R.id.phonenumber_descript;
      TextView phonenumberDescript = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberDescript == null) {
        break missingId;
      }

      id = R.id.profile_select_avatar_fab;
      FloatingActionButton profileSelectAvatarFab = ViewBindings.findChildViewById(rootView, id);
      if (profileSelectAvatarFab == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      Toolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ringtone_button;
      TextView ringtoneButton = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneButton == null) {
        break missingId;
      }

      // The NestedScrollView goes into a local named rootView_ because the parameter already uses
      // rootView. In the constructor call the names swap: the parameter becomes the private
      // rootView_ field, and this local becomes the public rootView field.
      id = R.id.root_view;
      NestedScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      id = R.id.settings_container;
      LinearLayoutCompat settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.support_call_button;
      TextView supportCallButton = ViewBindings.findChildViewById(rootView, id);
      if (supportCallButton == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a CoordinatorLayout; any other root type
      // throws a ClassCastException even after all 36 lookups have succeeded.
      return new MpFragmentProfileBinding((CoordinatorLayout) rootView, accountContainer,
          accountContainerTitle, avatarContainer, avatarImageView, blockedButton,
          gsmToSipButton, gsmToSipProgressBar, gsmToSipSwitch, languageButton, line10,
          line11, line5, line6, line8, line9, mainHead, nameEditTextView, nameTextView,
          passwordButton, passwordStatusTv, passwordTitleItemTv, phonenumber, phonenumberButton,
          phonenumberDescript, profileSelectAvatarFab, profileToolbar, progressBar,
          ringtoneButton, rootView_, saveToGalleryButton, saveToGalleryProgressBar,
          saveToGallerySwitch, settingsContainer, settingsTitle, supportCallButton,
          versionTextView);
    }
    // Reached only through a break. getResourceName turns the failing integer id into a readable
    // name of the form package:id/entry, so a missing version text view yields a message ending in
    // id/version_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that has lost a required view therefore fails at binding time, with its name in the
    // message, instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
