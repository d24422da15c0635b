/*
 * Binds the tech support bottom sheet layout to typed references for its sheet container and two
 * text views. The inflate methods inflate the layout and pass the root to bind. bind checks the
 * three required ids in order and builds the object only if all of them are found; otherwise it
 * throws with the name of the first missing one.
 */
package ru.mivitra.profile.ui.chigap.databinding;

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

import ru.mivitra.profile.ui.chigap.R;

public final class TechSupportBottomSheetBinding implements ViewBinding {
  /**
   * The CoordinatorLayout given to bind, and the view that getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView supportCall;

  @NonNull
  public final TextView supportOnlineConsult;

  private TechSupportBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout standardBottomSheet, @NonNull TextView supportCall,
      @NonNull TextView supportOnlineConsult) {
    this.rootView = rootView;
    this.standardBottomSheet = standardBottomSheet;
    this.supportCall = supportCall;
    this.supportOnlineConsult = supportOnlineConsult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechSupportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tech_support_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechSupportBottomSheetBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    // If all three views are missing, id still holds the standard_bottom_sheet id after the break,
    // so only that view is named in the message.
    missingId: {
      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.support_call;
      TextView supportCall = ViewBindings.findChildViewById(rootView, id);
      if (supportCall == null) {
        break missingId;
      }

      id = R.id.support_online_consult;
      TextView supportOnlineConsult = ViewBindings.findChildViewById(rootView, id);
      if (supportOnlineConsult == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a CoordinatorLayout, even when all three
      // children exist.
      return new TechSupportBottomSheetBinding((CoordinatorLayout) rootView,
          standardBottomSheet, supportCall, supportOnlineConsult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
