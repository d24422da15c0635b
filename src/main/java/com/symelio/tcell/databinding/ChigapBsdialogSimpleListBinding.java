/*
 * Binds the chigap_bsdialog_simple_list layout, a LinearLayoutCompat root with a RecyclerView and
 * a title TextView. inflate produces the root and passes it to bind. bind requires both children
 * and builds the binding, or throws a NullPointerException naming the first id it could not find.
 * Filling the list is left to callers, who use the public fields.
 */
package com.symelio.tcell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symelio.tcell.R;

public final class ChigapBsdialogSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The RecyclerView is only located here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chigapBsdialogSimpleRecycler;

  @NonNull
  public final TextView chigapBsdialogSimpleTitle;

  private ChigapBsdialogSimpleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView chigapBsdialogSimpleRecycler,
      @NonNull TextView chigapBsdialogSimpleTitle) {
    this.rootView = rootView;
    this.chigapBsdialogSimpleRecycler = chigapBsdialogSimpleRecycler;
    this.chigapBsdialogSimpleTitle = chigapBsdialogSimpleTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapBsdialogSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapBsdialogSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params can apply to the new root. Attaching is left to
    // the check below, so the inflated layout is what reaches bind.
    View root = inflater.inflate(R.layout.chigap_bsdialog_simple_list, parent, false);
    // Calling with attachToParent true and a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapBsdialogSimpleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The recycler is looked up before the title, so a root missing both reports
      // chigap_bsdialog_simple_recycler.
      id = R.id.chigap_bsdialog_simple_recycler;
      RecyclerView chigapBsdialogSimpleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chigapBsdialogSimpleRecycler == null) {
        break missingId;
      }

      id = R.id.chigap_bsdialog_simple_title;
      TextView chigapBsdialogSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (chigapBsdialogSimpleTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root. Any other root class throws
      // ClassCastException after both lookups succeed.
      return new ChigapBsdialogSimpleListBinding((LinearLayoutCompat) rootView,
          chigapBsdialogSimpleRecycler, chigapBsdialogSimpleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
