/*
 * Binds the chigap_bsdialog_simple_list_item layout, an image and a text view under a
 * LinearLayoutCompat root. Each inflate call creates a fresh root, and bind wraps it, requiring
 * both views. All fields are final, so a binding keeps the same view references for its whole
 * lifetime. A root lacking either id gets a NullPointerException that names it.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChigapBsdialogSimpleListItemBinding implements ViewBinding {
  /**
   * The root is kept private and handed out through getRoot, so callers attach or recycle the item
   * through that accessor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView chigapBsdialogSimpleItemIc;

  @NonNull
  public final AppCompatTextView chigapBsdialogSimpleItemTv;

  private ChigapBsdialogSimpleListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView chigapBsdialogSimpleItemIc,
      @NonNull AppCompatTextView chigapBsdialogSimpleItemTv) {
    this.rootView = rootView;
    this.chigapBsdialogSimpleItemIc = chigapBsdialogSimpleItemIc;
    this.chigapBsdialogSimpleItemTv = chigapBsdialogSimpleItemTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBsdialogSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBsdialogSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the item layout itself, and parent only
    // decides its layout params.
    View root = inflater.inflate(R.layout.chigap_bsdialog_simple_list_item, parent, false);
    // addView is reached only when attachToParent is true, and it needs a non-null parent there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBsdialogSimpleListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chigap_bsdialog_simple_item_ic;
      // A view under chigap_bsdialog_simple_item_ic must be an AppCompatImageView. A plain
      // ImageView there fails the assignment with ClassCastException and does not take the
      // missing-view path.
      AppCompatImageView chigapBsdialogSimpleItemIc = ViewBindings.findChildViewById(rootView, id);
      if (chigapBsdialogSimpleItemIc == null) {
        break missingId;
      }

      id = R.id.chigap_bsdialog_simple_item_tv;
      AppCompatTextView chigapBsdialogSimpleItemTv = ViewBindings.findChildViewById(rootView, id);
      if (chigapBsdialogSimpleItemTv == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root must also be a LinearLayoutCompat
      // for the cast to succeed.
      return new ChigapBsdialogSimpleListItemBinding((LinearLayoutCompat) rootView,
          chigapBsdialogSimpleItemIc, chigapBsdialogSimpleItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
