/*
 * Holds typed references to the views of the detailed_status_contact_item layout: the root
 * LinearLayout, an avatar image and two text views. Both inflate methods lead into bind, which
 * resolves each child by ID in a fixed order and stops at the first one that is absent. A wrapper
 * is therefore built only when all three children exist.
 */
package ru.mivitra.detailedstatus.ui.chigap.databinding;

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

import ru.mivitra.detailedstatus.ui.chigap.R;

public final class DetailedStatusContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view: bind casts the root rather than searching for a
   * child, so this field and getRoot always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemContactAllLayout;

  @NonNull
  public final AppCompatImageView statusItemContactAvatar;

  @NonNull
  public final TextView statusItemContactName;

  @NonNull
  public final TextView statusItemSentDateTv;

  private DetailedStatusContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContactAllLayout,
      @NonNull AppCompatImageView statusItemContactAvatar, @NonNull TextView statusItemContactName,
      @NonNull TextView statusItemSentDateTv) {
    this.rootView = rootView;
    this.itemContactAllLayout = itemContactAllLayout;
    this.statusItemContactAvatar = statusItemContactAvatar;
    this.statusItemContactName = statusItemContactName;
    this.statusItemSentDateTv = statusItemSentDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailedStatusContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailedStatusContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the row itself. parent.addView below then attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detailed_status_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailedStatusContactItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so after a break, id still holds the one that
    // failed. For example, a missing name view leaves id at status_item_contact_name, and the
    // exception reports that ID.
    missingId: {
      LinearLayout itemContactAllLayout = (LinearLayout) rootView;

      id = R.id.status_item_contact_avatar;
      AppCompatImageView statusItemContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (statusItemContactAvatar == null) {
        break missingId;
      }

      id = R.id.status_item_contact_name;
      TextView statusItemContactName = ViewBindings.findChildViewById(rootView, id);
      if (statusItemContactName == null) {
        break missingId;
      }

      id = R.id.status_item_sent_date_tv;
      TextView statusItemSentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (statusItemSentDateTv == null) {
        break missingId;
      }

      return new DetailedStatusContactItemBinding((LinearLayout) rootView, itemContactAllLayout,
          statusItemContactAvatar, statusItemContactName, statusItemSentDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
