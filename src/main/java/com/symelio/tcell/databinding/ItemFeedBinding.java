/*
 * Binds one feed entry layout, R.layout.item_feed, to typed references for its action image,
 * title, body and date texts and a plain View line. Either inflate overload expands the layout and
 * hands the root to bind. bind finds the five children by ID under the ConstraintLayout root and
 * fills the final fields through the private constructor. Any child not found stops bind with a
 * NullPointerException naming its resource.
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

public final class ItemFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemActionBtn;

  @NonNull
  public final TextView itemBody;

  @NonNull
  public final TextView itemDate;

  /**
   * Typed only as View, so bind accepts any widget that carries R.id.item_line.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemTitle;

  private ItemFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemActionBtn, @NonNull TextView itemBody,
      @NonNull TextView itemDate, @NonNull View itemLine, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemActionBtn = itemActionBtn;
    this.itemBody = itemBody;
    this.itemDate = itemDate;
    this.itemLine = itemLine;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets one failure path serve all five lookups; id always holds the ID of
    // the lookup that just ran.
    missingId: {
      id = R.id.item_action_btn;
      AppCompatImageView itemActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemActionBtn == null) {
        break missingId;
      }

      id = R.id.item_body;
      TextView itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only after item_action_btn, item_body, item_date, item_line and item_title were
      // all found.
      return new ItemFeedBinding((ConstraintLayout) rootView, itemActionBtn, itemBody, itemDate,
          itemLine, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
