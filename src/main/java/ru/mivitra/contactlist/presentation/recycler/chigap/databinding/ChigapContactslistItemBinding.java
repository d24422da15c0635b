/*
 * Binds the views of one contact-list row layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the view tree from R.layout.chigap_contactslist_item and passes it to
 * bind, which finds ten children by id and wraps them, together with the root, in a new instance.
 * After that, callers reach the avatar, name, status, invitation and divider views through final
 * fields without further lookups. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactlist.presentation.recycler.chigap.R;

/**
 * This class implements a {@link ViewBinding} for the layout file {@code chigap_contactslist_item.xml}.
 */
public final class ChigapContactslistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contactslistItemContactAvatar;

  @NonNull
  public final RelativeLayout contactslistItemContactAvatarContainer;

  @NonNull
  public final TextView contactslistItemContactChar;

  @NonNull
  public final AppCompatImageView contactslistItemContactIndicator;

  @NonNull
  public final TextView contactslistItemContactInvitation;

  @NonNull
  public final TextView contactslistItemContactName;

  @NonNull
  public final TextView contactslistItemContactStatus;

  @NonNull
  public final TextView contactslistItemContactStatusOnline;

  @NonNull
  public final View contactslistItemContactThickDivider;

  @NonNull
  public final View contactslistItemContactThinDivider;

  /**
   * This is the same object as rootView, set from the root cast in bind, so callers can also reach
   * the root as a ConstraintLayout through a public field.
   */
  @NonNull
  public final ConstraintLayout itemContactAllLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child view was found.
   */
  private ChigapContactslistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contactslistItemContactAvatar,
      @NonNull RelativeLayout contactslistItemContactAvatarContainer,
      @NonNull TextView contactslistItemContactChar,
      @NonNull AppCompatImageView contactslistItemContactIndicator,
      @NonNull TextView contactslistItemContactInvitation, @NonNull TextView contactslistItemContactName,
      @NonNull TextView contactslistItemContactStatus,
      @NonNull TextView contactslistItemContactStatusOnline,
      @NonNull View contactslistItemContactThickDivider, @NonNull View contactslistItemContactThinDivider,
      @NonNull ConstraintLayout itemContactAllLayout) {
    this.rootView = rootView;
    this.contactslistItemContactAvatar = contactslistItemContactAvatar;
    this.contactslistItemContactAvatarContainer = contactslistItemContactAvatarContainer;
    this.contactslistItemContactChar = contactslistItemContactChar;
    this.contactslistItemContactIndicator = contactslistItemContactIndicator;
    this.contactslistItemContactInvitation = contactslistItemContactInvitation;
    this.contactslistItemContactName = contactslistItemContactName;
    this.contactslistItemContactStatus = contactslistItemContactStatus;
    this.contactslistItemContactStatusOnline = contactslistItemContactStatusOnline;
    this.contactslistItemContactThickDivider = contactslistItemContactThickDivider;
    this.contactslistItemContactThinDivider = contactslistItemContactThinDivider;
    this.itemContactAllLayout = itemContactAllLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapContactslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapContactslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs; a non-null
    // parent still supplies layout params. The root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.chigap_contactslist_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapContactslistItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // In this labeled block, any break skips the return and jumps to the error code below, with id
    // still holding the id of the view that was not found.
    missingId: {
      id = R.id.contactslist_item_contact_avatar;
      // findChildViewById searches only rootView's descendants, so a view with this id elsewhere
      // in the window is not picked up.
      AppCompatImageView contactslistItemContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactAvatar == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_avatar_container;
      RelativeLayout contactslistItemContactAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactAvatarContainer == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_char;
      TextView contactslistItemContactChar = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactChar == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_indicator;
      AppCompatImageView contactslistItemContactIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactIndicator == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_invitation;
      TextView contactslistItemContactInvitation = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactInvitation == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_name;
      TextView contactslistItemContactName = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactName == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_status;
      TextView contactslistItemContactStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactStatus == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_status_online;
      TextView contactslistItemContactStatusOnline = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactStatusOnline == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_thick_divider;
      View contactslistItemContactThickDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactThickDivider == null) {
        break missingId;
      }

      id = R.id.contactslist_item_contact_thin_divider;
      View contactslistItemContactThinDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemContactThinDivider == null) {
        break missingId;
      }

      // The root itself is the item container. The cast throws ClassCastException if bind is given
      // a view that is not a ConstraintLayout.
      ConstraintLayout itemContactAllLayout = (ConstraintLayout) rootView;

      return new ChigapContactslistItemBinding((ConstraintLayout) rootView,
          contactslistItemContactAvatar, contactslistItemContactAvatarContainer,
          contactslistItemContactChar, contactslistItemContactIndicator,
          contactslistItemContactInvitation, contactslistItemContactName,
          contactslistItemContactStatus, contactslistItemContactStatusOnline,
          contactslistItemContactThickDivider, contactslistItemContactThinDivider,
          itemContactAllLayout);
    }
    // For example, if the avatar is found but its container is not, id holds the container id and
    // the message names that resource, ending in id/contactslist_item_contact_avatar_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
