/*
 * Gives typed access to the start_call_bottom_sheet layout: three TextView entries and a
 * LinearLayout, all under a CoordinatorLayout root. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already built root to bind. Both paths end in bind, which
 * requires all four ids to be present before it constructs the binding. It throws if any id is
 * missing, naming the first one not found. The binding keeps only final view references.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * All four child fields and the root are fixed at construction and non-null, so they can be read
 * without checks.
 */
public final class StartCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView callMenuCallSim;

  @NonNull
  public final TextView callMenuCallTmchat;

  @NonNull
  public final TextView callMenuVideoCall;

  @NonNull
  public final LinearLayout standardBottomSheet;

  /**
   * The constructor is private, so instances come only from bind, after each lookup has succeeded.
   */
  private StartCallBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView callMenuCallSim, @NonNull TextView callMenuCallTmchat,
      @NonNull TextView callMenuVideoCall, @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.callMenuCallSim = callMenuCallSim;
    this.callMenuCallTmchat = callMenuCallTmchat;
    this.callMenuVideoCall = callMenuVideoCall;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached here, so layout params come from
    // the parent while addView decides attachment. This keeps the root from being added twice.
    View root = inflater.inflate(R.layout.start_call_bottom_sheet, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartCallBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The ids are checked in field order. If call_menu_call_sim and call_menu_call_tmchat exist
    // but call_menu_video_call does not, the break leaves id at call_menu_video_call.
    missingId: {
      id = R.id.call_menu_call_sim;
      TextView callMenuCallSim = ViewBindings.findChildViewById(rootView, id);
      if (callMenuCallSim == null) {
        break missingId;
      }

      id = R.id.call_menu_call_tmchat;
      TextView callMenuCallTmchat = ViewBindings.findChildViewById(rootView, id);
      if (callMenuCallTmchat == null) {
        break missingId;
      }

      id = R.id.call_menu_video_call;
      TextView callMenuVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (callMenuVideoCall == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or the cast throws ClassCastException once
      // all children are found.
      return new StartCallBottomSheetBinding((CoordinatorLayout) rootView, callMenuCallSim,
          callMenuCallTmchat, callMenuVideoCall, standardBottomSheet);
    }
    // The numeric id becomes its package:type/name string so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
