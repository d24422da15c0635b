/*
 * Binds one participant row: avatar, name, role, online status, status, delete and divider.
 * inflate creates the view tree and bind finds the seven child views by id in a fixed order,
 * throwing NullPointerException with the resource name of the first one missing. The root is cast
 * to LinearLayout, so the layout's root must be one.
 */
package ru.mivitra.rbparticipants.ui.chigap.databinding;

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
import ru.mivitra.rbparticipants.ui.chigap.R;

public final class ItemRbparticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rbparticipantsItemAvatar;

  @NonNull
  public final TextView rbparticipantsItemName;

  @NonNull
  public final TextView rbparticipantsItemRole;

  @NonNull
  public final TextView rbparticipantsItemOnlineStatus;

  @NonNull
  public final TextView rbparticipantsItemStatus;

  @NonNull
  public final TextView rbparticipantsItemDelete;

  @NonNull
  public final View rbparticipantsItemDivider;

  /**
   * Private, so rows are bound only through bind, once all seven views are found.
   */
  private ItemRbparticipantsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView rbparticipantsItemAvatar, @NonNull TextView rbparticipantsItemName, @NonNull TextView rbparticipantsItemRole, @NonNull TextView rbparticipantsItemOnlineStatus, @NonNull TextView rbparticipantsItemStatus, @NonNull TextView rbparticipantsItemDelete, @NonNull View rbparticipantsItemDivider) {
    this.rootView = rootView;
    this.rbparticipantsItemAvatar = rbparticipantsItemAvatar;
    this.rbparticipantsItemName = rbparticipantsItemName;
    this.rbparticipantsItemRole = rbparticipantsItemRole;
    this.rbparticipantsItemOnlineStatus = rbparticipantsItemOnlineStatus;
    this.rbparticipantsItemStatus = rbparticipantsItemStatus;
    this.rbparticipantsItemDelete = rbparticipantsItemDelete;
    this.rbparticipantsItemDivider = rbparticipantsItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRbparticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRbparticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params and the row is attached separately
    // afterwards. attachToParent true with a null parent makes addView run on null.
    View root = inflater.inflate(R.layout.item_rbparticipants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRbparticipantsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, so the
    // constructor never runs with a null view.
    missingId: {
      id = R.id.rbparticipants_item_avatar;
      AppCompatImageView rbparticipantsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemAvatar == null) {
        break missingId;
      }

      id = R.id.rbparticipants_item_name;
      TextView rbparticipantsItemName = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemName == null) {
        break missingId;
      }

      // The role view is looked up third, so a row missing only the role and the divider reports
      // the role.
      id = R.id.rbparticipants_item_role;
      TextView rbparticipantsItemRole = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemRole == null) {
        break missingId;
      }

      id = R.id.rbparticipants_item_online_status;
      TextView rbparticipantsItemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.rbparticipants_item_status;
      TextView rbparticipantsItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemStatus == null) {
        break missingId;
      }

      id = R.id.rbparticipants_item_delete;
      TextView rbparticipantsItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemDelete == null) {
        break missingId;
      }

      id = R.id.rbparticipants_item_divider;
      View rbparticipantsItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (rbparticipantsItemDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is another view type.
      return new ItemRbparticipantsBinding((LinearLayout) rootView, rbparticipantsItemAvatar, rbparticipantsItemName, rbparticipantsItemRole, rbparticipantsItemOnlineStatus, rbparticipantsItemStatus, rbparticipantsItemDelete, rbparticipantsItemDivider);
    }
    // Reached only after a break, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
