/*
 * Binds the navigation container layout, R.layout.nav_container_activity, whose root is a
 * DrawerLayout. The binding holds its app bar, bottom navigation, FrameLayout container, toolbar
 * and navigation view. inflate expands the layout and passes the root to bind, which finds five
 * children by ID and takes the DrawerLayout from the root itself. rootView and drawerLayout
 * therefore refer to the same object, so getRoot and the drawerLayout field are interchangeable.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.symelio.tcell.R;

public final class NavContainerActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same instance as rootView; bind never looks it up by ID, so it cannot be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NavigationView navView;

  private NavContainerActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomNavigationView bottomNavView,
      @NonNull FrameLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull Toolbar mainToolbar, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavView = bottomNavView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params while still
    // returning the DrawerLayout itself for bind.
    View root = inflater.inflate(R.layout.nav_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavContainerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is app_bar_layout, bottom_nav_view, container, main_toolbar, nav_view; id names
    // whichever of these failed first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so a root that is not a DrawerLayout
      // throws ClassCastException here, before main_toolbar is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new NavContainerActivityBinding((DrawerLayout) rootView, appBarLayout, bottomNavView,
          container, drawerLayout, mainToolbar, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
