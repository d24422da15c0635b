/*
 * Binds the call-choice bottom sheet layout, rooted in a CoordinatorLayout, to ten child views.
 * Three groups each hold an ImageView, a LinearLayout and a TextView, named callChigap,
 * callChigapVideo and callGsm, and a tenth LinearLayout is named standardBottomSheet. Both inflate
 * overloads create the root and delegate to bind, which resolves every child by id and stops at
 * the first one that is absent. A returned binding therefore always has all ten fields set, and
 * the views are found once and kept in final fields rather than looked up again.
 */
package ru.mivitra.torronor.dialer.databinding;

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

import ru.mivitra.torronor.dialer.R;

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
    // With no parent, root layout attributes that need a parent to produce layout params are not
    // applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the inflated root rather than the parent,
    // which bind needs to find the children.
    View root = inflater.inflate(R.layout.action_call_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument overload always passes
      // false, so its null parent is never touched here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCallBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first null one wins. For example, if both
      // call_chigap_tv and call_gsm_iv are absent, the exception names call_chigap_tv, because the
      // block exits before call_gsm_iv is checked.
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

      // This is reached only after all ten lookups return non-null. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActionCallBottomSheetBinding((CoordinatorLayout) rootView, callChigapIv,
          callChigapLayout, callChigapTv, callChigapVideoIv, callChigapVideoLayout, callChigapVideoTv,
          callGsmIv, callGsmLayout, callGsmTv, standardBottomSheet);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the id as the resources declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
