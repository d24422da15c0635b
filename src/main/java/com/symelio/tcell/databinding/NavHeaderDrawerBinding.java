/*
 * Binds the navigation drawer header layout, R.layout.nav_header_drawer, to its image view, its
 * name and phone TextViews and its ConstraintLayout root. inflate expands the layout and hands the
 * root to bind. bind finds the three children by ID and reuses the root itself as headerLayout, so
 * headerLayout and getRoot return the same object. A child that is not found makes bind throw a
 * NullPointerException naming it.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class NavHeaderDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appDrawerHeaderImageView;

  @NonNull
  public final TextView drawerHeaderName;

  @NonNull
  public final TextView drawerHeaderPhone;

  /**
   * Not looked up by ID; bind assigns the root view to it.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  private NavHeaderDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appDrawerHeaderImageView, @NonNull TextView drawerHeaderName,
      @NonNull TextView drawerHeaderPhone, @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.appDrawerHeaderImageView = appDrawerHeaderImageView;
    this.drawerHeaderName = drawerHeaderName;
    this.drawerHeaderPhone = drawerHeaderPhone;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; a true attachToParent then calls addView, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.nav_header_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only three lookups can fail here; id ends as the ID of whichever of
    // app_drawer_header_image_view, drawer_header_name or drawer_header_phone was not found first.
    missingId: {
      id = R.id.app_drawer_header_image_view;
      AppCompatImageView appDrawerHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (appDrawerHeaderImageView == null) {
        break missingId;
      }

      id = R.id.drawer_header_name;
      TextView drawerHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderName == null) {
        break missingId;
      }

      id = R.id.drawer_header_phone;
      TextView drawerHeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderPhone == null) {
        break missingId;
      }

      // Cast directly from the root, so a root of another type throws ClassCastException at this
      // line rather than the NullPointerException below.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      return new NavHeaderDrawerBinding((ConstraintLayout) rootView, appDrawerHeaderImageView,
          drawerHeaderName, drawerHeaderPhone, headerLayout);
    }
    // The message carries the full resource name of the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
