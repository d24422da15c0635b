/*
 * Binds the chigap_item_dialer_contact layout: a RelativeLayout root with an AppCompatImageView
 * avatar, a FrameLayout, an is_torronor ImageView, and name and phone TextViews. inflate passes
 * the root to bind. bind requires all five children and either returns a binding holding them or
 * throws a NullPointerException naming the first missing id.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChigapItemDialerContactBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayoutCompat roots of the dialog bindings,
   * and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView isTorronor;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ChigapItemDialerContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull FrameLayout avatarContainer,
      @NonNull ImageView isTorronor, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.isTorronor = isTorronor;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapItemDialerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapItemDialerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the contact layout's own root and bind
    // searches its children.
    View root = inflater.inflate(R.layout.chigap_item_dialer_contact, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapItemDialerContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // avatar is typed AppCompatImageView while is_torronor is a plain ImageView. Each lookup
      // fails with ClassCastException if the view's class does not match.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // is_torronor is required like the other four. A layout variant without it fails binding
      // here instead of giving a null field.
      id = R.id.is_torronor;
      ImageView isTorronor = ViewBindings.findChildViewById(rootView, id);
      if (isTorronor == null) {
        break missingId;
      }

      // name and phone are checked last, so their absence is reported only after the three earlier
      // views were found.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other class throws ClassCastException after
      // all five lookups succeeded.
      return new ChigapItemDialerContactBinding((RelativeLayout) rootView, avatar, avatarContainer,
          isTorronor, name, phone);
    }
    // Example: if the phone view is missing, the message reads "Missing required view with ID: "
    // followed by the resource name of R.id.phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
