/*
 * Binds the mg_fragment_items layout to typed fields. The root is a RelativeLayout, and it
 * contains a CoordinatorLayout with id root_view, a confirm button, two text views, a progress bar
 * and a list. The inflate overloads create the view and hand it to bind, which looks up all six
 * children by id in field order and throws on the first one that is absent. getRoot returns the
 * RelativeLayout, while the public rootView field is the inner CoordinatorLayout.
 */
package ru.torronor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.torronor.gallery.R;

public final class MgFragmentItemsBinding implements ViewBinding {
  /**
   * The outer inflated view returned by getRoot, which is a different object from the public
   * rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FloatingActionButton confirmButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The child found by id root_view inside the root, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  private MgFragmentItemsBinding(@NonNull RelativeLayout rootView_,
      @NonNull FloatingActionButton confirmButton, @NonNull TextView errorTextView,
      @NonNull TextView infoTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootView) {
    this.rootView_ = rootView_;
    this.confirmButton = confirmButton;
    this.errorTextView = errorTextView;
    this.infoTextView = infoTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MgFragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgFragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mg_fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgFragmentItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_button;
      FloatingActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root_view is looked up last. The local rootView_ here is the child CoordinatorLayout,
      // which the constructor stores as rootView.
      id = R.id.root_view;
      CoordinatorLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or the cast throws ClassCastException.
      return new MgFragmentItemsBinding((RelativeLayout) rootView, confirmButton, errorTextView,
          infoTextView, progressBar, recyclerView, rootView_);
    }
    // The message names the id stored before the failing lookup. For example, it names
    // R.id.info_text_view when the first two children exist but info_text_view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
