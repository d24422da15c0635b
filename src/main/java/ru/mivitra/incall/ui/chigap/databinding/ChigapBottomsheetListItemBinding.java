/*
 * Binds the bottom-sheet list row layout, a ConstraintLayout with an icon ImageView, a RadioButton
 * and a TextView, into one object with a typed field for each. The inflate overloads build the row
 * and hand it to bind, which resolves the three IDs in turn and throws, naming the first one
 * absent, before any object is created.
 */
package ru.mivitra.incall.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.incall.ui.chigap.R;

public final class ChigapBottomsheetListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chigapBottomsheetItemIc;

  @NonNull
  public final RadioButton chigapBottomsheetItemRb;

  @NonNull
  public final TextView chigapBottomsheetItemTv;

  private ChigapBottomsheetListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chigapBottomsheetItemIc, @NonNull RadioButton chigapBottomsheetItemRb,
      @NonNull TextView chigapBottomsheetItemTv) {
    this.rootView = rootView;
    this.chigapBottomsheetItemIc = chigapBottomsheetItemIc;
    this.chigapBottomsheetItemRb = chigapBottomsheetItemRb;
    this.chigapBottomsheetItemTv = chigapBottomsheetItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBottomsheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; callers needing params sized for a
    // list use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBottomsheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, which bind needs for its cast,
    // while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.chigap_bottomsheet_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBottomsheetListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in "id" for the error below.
    int id;
    missingId: {
      // Order is icon, radio button, text; a row lacking both the icon and the text reports only
      // the icon's ID.
      id = R.id.chigap_bottomsheet_item_ic;
      ImageView chigapBottomsheetItemIc = ViewBindings.findChildViewById(rootView, id);
      if (chigapBottomsheetItemIc == null) {
        break missingId;
      }

      id = R.id.chigap_bottomsheet_item_rb;
      RadioButton chigapBottomsheetItemRb = ViewBindings.findChildViewById(rootView, id);
      if (chigapBottomsheetItemRb == null) {
        break missingId;
      }

      id = R.id.chigap_bottomsheet_item_tv;
      TextView chigapBottomsheetItemTv = ViewBindings.findChildViewById(rootView, id);
      if (chigapBottomsheetItemTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // after all three lookups succeeded.
      return new ChigapBottomsheetListItemBinding((ConstraintLayout) rootView,
          chigapBottomsheetItemIc, chigapBottomsheetItemRb, chigapBottomsheetItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
