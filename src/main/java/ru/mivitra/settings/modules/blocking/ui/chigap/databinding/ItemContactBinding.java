/*
 * Binds a contact list row: a LinearLayout root with an avatar view and four text views. bind
 * checks the five children by id in turn and builds the binding only when every one is present;
 * otherwise it throws with the name of the first id not found. Both inflate overloads end in bind,
 * so a row built either way gets the same checks.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.design.widget.CircleAvatarView;
import ru.mivitra.settings.modules.blocking.ui.chigap.R;

/**
 * Fields are final and non-null once constructed, so reading them needs no null checks or further
 * lookups.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleAvatarView avatarView;

  @NonNull
  public final TextView contactslistItemContactDescription;

  @NonNull
  public final TextView contactslistItemContactStatus;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView unlockedBtn;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull CircleAvatarView avatarView, @NonNull TextView contactslistItemContactDescription, @NonNull TextView contactslistItemContactStatus, @NonNull TextView nameTextView, @NonNull TextView unlockedBtn) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contactslistItemContactDescription = contactslistItemContactDescription;
    this.contactslistItemContactStatus = contactslistItemContactStatus;
    this.nameTextView = nameTextView;
    this.unlockedBtn = unlockedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the row's root are not applied until a parent
   * adds it.
   */
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; with false, parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Example: if avatar_view is found but contactslist_item_contact_description is not, id holds
    // that second id at the break and the exception names it, so status, name and unlocked_btn are
    // never looked up.
    missingId: {
      id = R.id.avatar_view;
      CircleAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_description;
      TextView contactslistItemContactDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactDescription == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_status;
      TextView contactslistItemContactStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactStatus == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.unlocked_btn;
      TextView unlockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockedBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemContactBinding((LinearLayout) rootView, avatarView, contactslistItemContactDescription, contactslistItemContactStatus, nameTextView, unlockedBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
