/*
 * Holds typed references to the views of the R.layout.item_groupparticipant_rbgroupchat layout.
 * Both inflate overloads lead into bind, which looks up the five required children by id in order
 * and builds an instance only if all of them exist. When a view is missing, bind throws instead,
 * naming the first missing one.
 */
package ru.mivitra.rbgroupchat.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.rbgroupchat.ui.chigap.R;

public final class ItemGroupparticipantRbgroupchatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView groupparticipantItemAvatar;

  @NonNull
  public final FrameLayout groupparticipantItemAvatarContainer;

  /**
   * Typed as ImageView, so a view with this id of an unrelated class fails the lookup's assignment
   * with a ClassCastException.
   */
  @NonNull
  public final ImageView groupparticipantItemDelete;

  @NonNull
  public final View groupparticipantItemDivider;

  @NonNull
  public final AppCompatTextView groupparticipantItemName;

  /**
   * Private so instances come only from bind, after every argument has been checked for null.
   */
  private ItemGroupparticipantRbgroupchatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView groupparticipantItemAvatar,
      @NonNull FrameLayout groupparticipantItemAvatarContainer,
      @NonNull ImageView groupparticipantItemDelete, @NonNull View groupparticipantItemDivider,
      @NonNull AppCompatTextView groupparticipantItemName) {
    this.rootView = rootView;
    this.groupparticipantItemAvatar = groupparticipantItemAvatar;
    this.groupparticipantItemAvatarContainer = groupparticipantItemAvatarContainer;
    this.groupparticipantItemDelete = groupparticipantItemDelete;
    this.groupparticipantItemDivider = groupparticipantItemDivider;
    this.groupparticipantItemName = groupparticipantItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupparticipantRbgroupchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupparticipantRbgroupchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the value passed to bind is always the item's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.item_groupparticipant_rbgroupchat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupparticipantRbgroupchatBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the exception after this block; the return is reached only when
    // all five views were found.
    missingId: {
      id = R.id.groupparticipant_item_avatar;
      AppCompatImageView groupparticipantItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupparticipantItemAvatar == null) {
        break missingId;
      }

      id = R.id.groupparticipant_item_avatar_container;
      FrameLayout groupparticipantItemAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupparticipantItemAvatarContainer == null) {
        break missingId;
      }

      id = R.id.groupparticipant_item_delete;
      ImageView groupparticipantItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupparticipantItemDelete == null) {
        break missingId;
      }

      id = R.id.groupparticipant_item_divider;
      View groupparticipantItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupparticipantItemDivider == null) {
        break missingId;
      }

      id = R.id.groupparticipant_item_name;
      AppCompatTextView groupparticipantItemName = ViewBindings.findChildViewById(rootView, id);
      if (groupparticipantItemName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemGroupparticipantRbgroupchatBinding((ConstraintLayout) rootView,
          groupparticipantItemAvatar, groupparticipantItemAvatarContainer,
          groupparticipantItemDelete, groupparticipantItemDivider, groupparticipantItemName);
    }
    // Names the first id whose lookup failed. For example, if the delete icon is absent, the
    // message ends in id/groupparticipant_item_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
