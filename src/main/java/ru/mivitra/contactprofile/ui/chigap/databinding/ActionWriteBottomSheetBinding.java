/*
 * Gives typed access to the views of the action_write_bottom_sheet layout. inflate builds the
 * layout and passes its root to bind, which looks up seven required children by ID and stores them
 * with the root in final fields of a new instance. A layout lacking any of these IDs makes bind
 * throw, so every public view field of a returned binding is non-null.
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

public final class ActionWriteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final ImageView writeChigapIv;

  @NonNull
  public final LinearLayout writeChigapLayout;

  @NonNull
  public final TextView writeChigapTv;

  @NonNull
  public final ImageView writeSmsIv;

  @NonNull
  public final LinearLayout writeSmsLayout;

  @NonNull
  public final TextView writeSmsTv;

  /**
   * Only bind creates instances, after all seven children were found.
   */
  private ActionWriteBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout standardBottomSheet, @NonNull ImageView writeChigapIv,
      @NonNull LinearLayout writeChigapLayout, @NonNull TextView writeChigapTv,
      @NonNull ImageView writeSmsIv, @NonNull LinearLayout writeSmsLayout,
      @NonNull TextView writeSmsTv) {
    this.rootView = rootView;
    this.standardBottomSheet = standardBottomSheet;
    this.writeChigapIv = writeChigapIv;
    this.writeChigapLayout = writeChigapLayout;
    this.writeChigapTv = writeChigapTv;
    this.writeSmsIv = writeSmsIv;
    this.writeSmsLayout = writeSmsLayout;
    this.writeSmsTv = writeSmsTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionWriteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionWriteBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root rather than the parent, and the parent's layout
    // params still apply; attaching happens separately below.
    View root = inflater.inflate(R.layout.action_write_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionWriteBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks here with id set to the missing view's ID. standard_bottom_sheet is
    // checked first, so a layout missing several views reports that one before any write_ view.
    missingId: {
      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.write_chigap_iv;
      ImageView writeChigapIv = ViewBindings.findChildViewById(rootView, id);
      if (writeChigapIv == null) {
        break missingId;
      }

      id = R.id.write_chigap_layout;
      LinearLayout writeChigapLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeChigapLayout == null) {
        break missingId;
      }

      id = R.id.write_chigap_tv;
      TextView writeChigapTv = ViewBindings.findChildViewById(rootView, id);
      if (writeChigapTv == null) {
        break missingId;
      }

      id = R.id.write_sms_iv;
      ImageView writeSmsIv = ViewBindings.findChildViewById(rootView, id);
      if (writeSmsIv == null) {
        break missingId;
      }

      id = R.id.write_sms_layout;
      LinearLayout writeSmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (writeSmsLayout == null) {
        break missingId;
      }

      id = R.id.write_sms_tv;
      TextView writeSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (writeSmsTv == null) {
        break missingId;
      }

      // All lookups succeeded; a root that is not a CoordinatorLayout makes this cast throw
      // ClassCastException.
      return new ActionWriteBottomSheetBinding((CoordinatorLayout) rootView, standardBottomSheet,
          writeChigapIv, writeChigapLayout, writeChigapTv, writeSmsIv, writeSmsLayout, writeSmsTv);
    }
    // Resolves the numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
