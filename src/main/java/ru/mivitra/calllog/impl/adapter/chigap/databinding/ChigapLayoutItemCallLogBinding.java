/*
 * Binds one call-log list item layout to typed fields. inflate builds the item from its layout
 * resource and passes the root to bind, which resolves nine required child views by id. The
 * lookups run in a fixed order and stop at the first view not found, throwing NullPointerException
 * with that view's resource name. Otherwise bind returns one object holding all nine views plus
 * the ConstraintLayout root. The fields are final, so a binding always points at the views of the
 * tree it was built from.
 */
package ru.mivitra.calllog.impl.adapter.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.calllog.impl.adapter.chigap.R;

public final class ChigapLayoutItemCallLogBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCallInfo;

  @NonNull
  public final TextView callDate;

  @NonNull
  public final TextView callDirectAndDuration;

  @NonNull
  public final ImageView callDirectionAndTypeImage;

  @NonNull
  public final AppCompatImageView calleeAvatar;

  @NonNull
  public final RelativeLayout calleeAvatarLayout;

  @NonNull
  public final TextView calleeName;

  @NonNull
  public final AppCompatImageView calleeStatusImg;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private ChigapLayoutItemCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCallInfo, @NonNull TextView callDate,
      @NonNull TextView callDirectAndDuration, @NonNull ImageView callDirectionAndTypeImage,
      @NonNull AppCompatImageView calleeAvatar, @NonNull RelativeLayout calleeAvatarLayout,
      @NonNull TextView calleeName, @NonNull AppCompatImageView calleeStatusImg,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.actionCallInfo = actionCallInfo;
    this.callDate = callDate;
    this.callDirectAndDuration = callDirectAndDuration;
    this.callDirectionAndTypeImage = callDirectionAndTypeImage;
    this.calleeAvatar = calleeAvatar;
    this.calleeAvatarLayout = calleeAvatarLayout;
    this.calleeName = calleeName;
    this.calleeStatusImg = calleeStatusImg;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapLayoutItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the item gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapLayoutItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes inflate return the item root itself
    // rather than the parent. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.chigap_layout_item_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapLayoutItemCallLogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after any break it names the view that was not
    // found.
    missingId: {
      id = R.id.action_call_info;
      ImageView actionCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionCallInfo == null) {
        break missingId;
      }

      id = R.id.call_date;
      TextView callDate = ViewBindings.findChildViewById(rootView, id);
      if (callDate == null) {
        break missingId;
      }

      id = R.id.call_direct_and_duration;
      TextView callDirectAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDirectAndDuration == null) {
        break missingId;
      }

      id = R.id.call_direction_and_type_image;
      ImageView callDirectionAndTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (callDirectionAndTypeImage == null) {
        break missingId;
      }

      id = R.id.callee_avatar;
      // The layout element under callee_avatar must be an AppCompatImageView or a subclass, or
      // this assignment throws ClassCastException.
      AppCompatImageView calleeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (calleeAvatar == null) {
        break missingId;
      }

      id = R.id.callee_avatar_layout;
      RelativeLayout calleeAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calleeAvatarLayout == null) {
        break missingId;
      }

      id = R.id.callee_name;
      TextView calleeName = ViewBindings.findChildViewById(rootView, id);
      if (calleeName == null) {
        break missingId;
      }

      id = R.id.callee_status_img;
      AppCompatImageView calleeStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (calleeStatusImg == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the item's root to be a
      // ConstraintLayout.
      return new ChigapLayoutItemCallLogBinding((ConstraintLayout) rootView, actionCallInfo,
          callDate, callDirectAndDuration, callDirectionAndTypeImage, calleeAvatar,
          calleeAvatarLayout, calleeName, calleeStatusImg, checkbox);
    }
    // A missing view becomes a NullPointerException whose message carries the full resource name,
    // for example a name ending in id/checkbox when only the checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
