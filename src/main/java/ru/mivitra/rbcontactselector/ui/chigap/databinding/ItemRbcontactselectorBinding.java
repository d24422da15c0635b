/*
 * Binds one contact row: a LinearLayout root with an avatar image, four TextViews under the name,
 * role, online status and status ids, and two plain Views under the checked and divider ids. The
 * inflate overloads end in bind, which looks up all seven views by id in field order and throws on
 * the first missing one. The private constructor only stores what bind found.
 */
package ru.mivitra.rbcontactselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.rbcontactselector.ui.chigap.R;

public final class ItemRbcontactselectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; the fields below are views found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rbcontactselectorItemAvatar;

  @NonNull
  public final TextView rbcontactselectorItemName;

  @NonNull
  public final TextView rbcontactselectorItemRole;

  /**
   * Online status and status are two TextViews with separate ids.
   */
  @NonNull
  public final TextView rbcontactselectorItemOnlineStatus;

  @NonNull
  public final TextView rbcontactselectorItemStatus;

  /**
   * Typed as plain View, so any view kind under this id binds, and only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View rbcontactselectorItemChecked;

  @NonNull
  public final View rbcontactselectorItemDivider;

  private ItemRbcontactselectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView rbcontactselectorItemAvatar, @NonNull TextView rbcontactselectorItemName, @NonNull TextView rbcontactselectorItemRole, @NonNull TextView rbcontactselectorItemOnlineStatus, @NonNull TextView rbcontactselectorItemStatus, @NonNull View rbcontactselectorItemChecked, @NonNull View rbcontactselectorItemDivider) {
    this.rootView = rootView;
    this.rbcontactselectorItemAvatar = rbcontactselectorItemAvatar;
    this.rbcontactselectorItemName = rbcontactselectorItemName;
    this.rbcontactselectorItemRole = rbcontactselectorItemRole;
    this.rbcontactselectorItemOnlineStatus = rbcontactselectorItemOnlineStatus;
    this.rbcontactselectorItemStatus = rbcontactselectorItemStatus;
    this.rbcontactselectorItemChecked = rbcontactselectorItemChecked;
    this.rbcontactselectorItemDivider = rbcontactselectorItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this row's root rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.item_rbcontactselector, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRbcontactselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups run in a fixed order, and the first that returns null breaks out with id
      // still naming it. For example, a row missing only the role view reports
      // rbcontactselector_item_role.
      id = R.id.rbcontactselector_item_avatar;
      AppCompatImageView rbcontactselectorItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemAvatar == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_name;
      TextView rbcontactselectorItemName = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemName == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_role;
      TextView rbcontactselectorItemRole = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemRole == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_online_status;
      TextView rbcontactselectorItemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_status;
      TextView rbcontactselectorItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemStatus == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_checked;
      // A plain View has no narrower type to cast to, so only a missing id can fail this lookup.
      View rbcontactselectorItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemChecked == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_item_divider;
      View rbcontactselectorItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorItemDivider == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemRbcontactselectorBinding((LinearLayout) rootView, rbcontactselectorItemAvatar, rbcontactselectorItemName, rbcontactselectorItemRole, rbcontactselectorItemOnlineStatus, rbcontactselectorItemStatus, rbcontactselectorItemChecked, rbcontactselectorItemDivider);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
