/*
 * Binds the group profile's participant row layout to its six child views. inflate builds the tree
 * and passes it to bind, which finds each view by id in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. The root is cast to LinearLayout, so
 * any other root type fails with ClassCastException.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap.databinding;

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
import ru.mivitra.rbgroupchatprofile.ui.chigap.R;

public final class ItemGroupparticipantRbcontactprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView contactprofileItemParticipantImage;

  @NonNull
  public final TextView contactprofileItemParticipantName;

  @NonNull
  public final TextView contactprofileItemOnlineStatus;

  @NonNull
  public final TextView contactprofileItemStatus;

  @NonNull
  public final TextView contactprofileItemDelete;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemGroupparticipantRbcontactprofileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView contactprofileItemParticipantImage, @NonNull TextView contactprofileItemParticipantName, @NonNull TextView contactprofileItemOnlineStatus, @NonNull TextView contactprofileItemStatus, @NonNull TextView contactprofileItemDelete, @NonNull View divider) {
    this.rootView = rootView;
    this.contactprofileItemParticipantImage = contactprofileItemParticipantImage;
    this.contactprofileItemParticipantName = contactprofileItemParticipantName;
    this.contactprofileItemOnlineStatus = contactprofileItemOnlineStatus;
    this.contactprofileItemStatus = contactprofileItemStatus;
    this.contactprofileItemDelete = contactprofileItemDelete;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupparticipantRbcontactprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the layout file produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupparticipantRbcontactprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching is a separate step.
    // attachToParent true therefore needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_groupparticipant_rbcontactprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupparticipantRbcontactprofileBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to that lookup's id, so the
    // constructor is skipped.
    missingId: {
      id = R.id.contactprofile_item_participant_image;
      AppCompatImageView contactprofileItemParticipantImage = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemParticipantImage == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_participant_name;
      TextView contactprofileItemParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemParticipantName == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_online_status;
      TextView contactprofileItemOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemOnlineStatus == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_status;
      TextView contactprofileItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemStatus == null) {
        break missingId;
      }

      id = R.id.contactprofile_item_delete;
      TextView contactprofileItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (contactprofileItemDelete == null) {
        break missingId;
      }

      // Looked up last, so a row missing both the image and the divider reports the image.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemGroupparticipantRbcontactprofileBinding((LinearLayout) rootView, contactprofileItemParticipantImage, contactprofileItemParticipantName, contactprofileItemOnlineStatus, contactprofileItemStatus, contactprofileItemDelete, divider);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
