/*
 * Wraps one row of the administrators list: an avatar inside a container, a name, a role label, a
 * delete icon and a divider. The row is built either through inflate, which inflates detached and
 * passes the root on, or by calling bind on an existing root. bind finds the six children in a
 * fixed order, breaks out at the first one not found and throws with that view's resource name. A
 * binding exists only after all six lookups succeed, so adapters can read every field without null
 * checks.
 */
package ru.mivitra.rbtransferrights.ui.chigap.databinding;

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

import ru.mivitra.rbtransferrights.ui.chigap.R;

public final class ItemRbtransferrightsAdministratorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rbtransferrighsItemDelete;

  @NonNull
  public final AppCompatTextView rbtransferrighsItemRole;

  @NonNull
  public final AppCompatImageView rbtransferrightsItemAvatar;

  @NonNull
  public final FrameLayout rbtransferrightsItemAvatarContainer;

  @NonNull
  public final AppCompatTextView rbtransferrightsItemName;

  /**
   * Reached only from bind once all six children have been found.
   */
  private ItemRbtransferrightsAdministratorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView rbtransferrighsItemDelete,
      @NonNull AppCompatTextView rbtransferrighsItemRole,
      @NonNull AppCompatImageView rbtransferrightsItemAvatar,
      @NonNull FrameLayout rbtransferrightsItemAvatarContainer,
      @NonNull AppCompatTextView rbtransferrightsItemName) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbtransferrighsItemDelete = rbtransferrighsItemDelete;
    this.rbtransferrighsItemRole = rbtransferrighsItemRole;
    this.rbtransferrightsItemAvatar = rbtransferrightsItemAvatar;
    this.rbtransferrightsItemAvatarContainer = rbtransferrightsItemAvatarContainer;
    this.rbtransferrightsItemName = rbtransferrightsItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbtransferrightsAdministratorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRbtransferrightsAdministratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when asked. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_rbtransferrights_administrators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRbtransferrightsAdministratorsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that failed, for example
    // the role label when the divider and delete icon were already found.
    int id;
    missingId: {
      // The divider is looked up first, so a layout without it fails at once and the other five
      // views are not searched.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbtransferrighs_item_delete;
      ImageView rbtransferrighsItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrighsItemDelete == null) {
        break missingId;
      }

      id = R.id.rbtransferrighs_item_role;
      AppCompatTextView rbtransferrighsItemRole = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrighsItemRole == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_item_avatar;
      AppCompatImageView rbtransferrightsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsItemAvatar == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_item_avatar_container;
      FrameLayout rbtransferrightsItemAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsItemAvatarContainer == null) {
        break missingId;
      }

      id = R.id.rbtransferrights_item_name;
      AppCompatTextView rbtransferrightsItemName = ViewBindings.findChildViewById(rootView, id);
      if (rbtransferrightsItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRbtransferrightsAdministratorsBinding((ConstraintLayout) rootView, divider,
          rbtransferrighsItemDelete, rbtransferrighsItemRole, rbtransferrightsItemAvatar,
          rbtransferrightsItemAvatarContainer, rbtransferrightsItemName);
    }
    // The numeric ID is turned into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
