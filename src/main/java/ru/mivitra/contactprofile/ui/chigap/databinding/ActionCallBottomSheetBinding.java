/*
 * Gives typed access to the views of the action_call_bottom_sheet layout. inflate builds the view
 * tree from that layout and hands its root to bind, which finds ten required children by ID and
 * stores them, with the root, in final fields of a new instance. Because instances come only from
 * bind, every public view field is set once and is non-null. A layout lacking any of these IDs
 * makes bind throw rather than return a partial binding.
 */
package ru.mivitra.contactprofile.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactprofile.ui.chigap.R;

public final class ActionCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView callChigapIv;

  @NonNull
  public final LinearLayout callChigapLayout;

  @NonNull
  public final TextView callChigapTv;

  @NonNull
  public final ImageView callChigapVideoIv;

  @NonNull
  public final LinearLayout callChigapVideoLayout;

  @NonNull
  public final TextView callChigapVideoTv;

  @NonNull
  public final ImageView callGsmIv;

  @NonNull
  public final LinearLayout callGsmLayout;

  @NonNull
  public final TextView callGsmTv;

  @NonNull
  public final LinearLayout standardBottomSheet;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private ActionCallBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView callChigapIv, @NonNull LinearLayout callChigapLayout,
      @NonNull TextView callChigapTv, @NonNull ImageView callChigapVideoIv,
      @NonNull LinearLayout callChigapVideoLayout, @NonNull TextView callChigapVideoTv,
      @NonNull ImageView callGsmIv, @NonNull LinearLayout callGsmLayout,
      @NonNull TextView callGsmTv, @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.callChigapIv = callChigapIv;
    this.callChigapLayout = callChigapLayout;
    this.callChigapTv = callChigapTv;
    this.callChigapVideoIv = callChigapVideoIv;
    this.callChigapVideoLayout = callChigapVideoLayout;
    this.callChigapVideoTv = callChigapVideoTv;
    this.callGsmIv = callGsmIv;
    this.callGsmLayout = callGsmLayout;
    this.callGsmTv = callGsmTv;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent, and no layout params are generated for
    // it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root and not the parent, so bind
    // receives the right view; a non-null parent still supplies layout params, and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.action_call_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCallBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // which skips the return below. Code after the block is reached only through such a break.
    missingId: {
      id = R.id.call_chigap_iv;
      ImageView callChigapIv = ViewBindings.findChildViewById(rootView, id);
      if (callChigapIv == null) {
        break missingId;
      }

      id = R.id.call_chigap_layout;
      LinearLayout callChigapLayout = ViewBindings.findChildViewById(rootView, id);
      if (callChigapLayout == null) {
        break missingId;
      }

      id = R.id.call_chigap_tv;
      TextView callChigapTv = ViewBindings.findChildViewById(rootView, id);
      if (callChigapTv == null) {
        break missingId;
      }

      id = R.id.call_chigap_video_iv;
      ImageView callChigapVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (callChigapVideoIv == null) {
        break missingId;
      }

      id = R.id.call_chigap_video_layout;
      LinearLayout callChigapVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callChigapVideoLayout == null) {
        break missingId;
      }

      id = R.id.call_chigap_video_tv;
      TextView callChigapVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (callChigapVideoTv == null) {
        break missingId;
      }

      id = R.id.call_gsm_iv;
      ImageView callGsmIv = ViewBindings.findChildViewById(rootView, id);
      if (callGsmIv == null) {
        break missingId;
      }

      id = R.id.call_gsm_layout;
      LinearLayout callGsmLayout = ViewBindings.findChildViewById(rootView, id);
      if (callGsmLayout == null) {
        break missingId;
      }

      id = R.id.call_gsm_tv;
      TextView callGsmTv = ViewBindings.findChildViewById(rootView, id);
      if (callGsmTv == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActionCallBottomSheetBinding((CoordinatorLayout) rootView, callChigapIv,
          callChigapLayout, callChigapTv, callChigapVideoIv, callChigapVideoLayout, callChigapVideoTv,
          callGsmIv, callGsmLayout, callGsmTv, standardBottomSheet);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry. For example,
    // if call_gsm_tv is absent, the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
