/*
 * Binds the contact selector screen: a LinearLayout root with four toolbar TextViews, a search-bar
 * LinearLayout, the search-bar views (a back arrow, an EditText, close and accept), a RecyclerView
 * of selected contacts, a progress bar, a second RecyclerView and an accept Button. inflate builds
 * the views and hands the root to bind. bind fetches all thirteen views by id in declaration order
 * and throws on the first missing one. The private constructor only stores them.
 */
package ru.mivitra.rbcontactselector.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.rbcontactselector.ui.chigap.R;

public final class FragmentRbcontactselectorBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is private while the found views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar views bound as plain TextViews, so any TextView subclass in the layout fits.
   */
  @NonNull
  public final TextView rbcontactselectorLayoutToolbarBackarrow;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarText;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarSearch;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarAccept;

  /**
   * The search-bar container. The four search-bar fields after it are looked up from the root by
   * their own ids, not through this view.
   */
  @NonNull
  public final LinearLayout rbcontactselectorLayoutToolbarsearch;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarsearchBackarrow;

  @NonNull
  public final EditText rbcontactselectorLayoutToolbarsearchField;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarsearchClose;

  @NonNull
  public final TextView rbcontactselectorLayoutToolbarsearchAccept;

  /**
   * This and rbcontactselectorLayoutRecycler are two separate RecyclerViews under different ids.
   */
  @NonNull
  public final RecyclerView rbcontactselectorLayoutSelectedcontacts;

  @NonNull
  public final ProgressBar rbcontactselectorLayoutProgressbar;

  @NonNull
  public final RecyclerView rbcontactselectorLayoutRecycler;

  /**
   * An accept Button, separate from the two accept TextViews in the toolbar and search bar.
   */
  @NonNull
  public final Button rbcontactselectorLayoutAccept;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private FragmentRbcontactselectorBinding(@NonNull LinearLayout rootView, @NonNull TextView rbcontactselectorLayoutToolbarBackarrow, @NonNull TextView rbcontactselectorLayoutToolbarText, @NonNull TextView rbcontactselectorLayoutToolbarSearch, @NonNull TextView rbcontactselectorLayoutToolbarAccept, @NonNull LinearLayout rbcontactselectorLayoutToolbarsearch, @NonNull TextView rbcontactselectorLayoutToolbarsearchBackarrow, @NonNull EditText rbcontactselectorLayoutToolbarsearchField, @NonNull TextView rbcontactselectorLayoutToolbarsearchClose, @NonNull TextView rbcontactselectorLayoutToolbarsearchAccept, @NonNull RecyclerView rbcontactselectorLayoutSelectedcontacts, @NonNull ProgressBar rbcontactselectorLayoutProgressbar, @NonNull RecyclerView rbcontactselectorLayoutRecycler, @NonNull Button rbcontactselectorLayoutAccept) {
    this.rootView = rootView;
    this.rbcontactselectorLayoutToolbarBackarrow = rbcontactselectorLayoutToolbarBackarrow;
    this.rbcontactselectorLayoutToolbarText = rbcontactselectorLayoutToolbarText;
    this.rbcontactselectorLayoutToolbarSearch = rbcontactselectorLayoutToolbarSearch;
    this.rbcontactselectorLayoutToolbarAccept = rbcontactselectorLayoutToolbarAccept;
    this.rbcontactselectorLayoutToolbarsearch = rbcontactselectorLayoutToolbarsearch;
    this.rbcontactselectorLayoutToolbarsearchBackarrow = rbcontactselectorLayoutToolbarsearchBackarrow;
    this.rbcontactselectorLayoutToolbarsearchField = rbcontactselectorLayoutToolbarsearchField;
    this.rbcontactselectorLayoutToolbarsearchClose = rbcontactselectorLayoutToolbarsearchClose;
    this.rbcontactselectorLayoutToolbarsearchAccept = rbcontactselectorLayoutToolbarsearchAccept;
    this.rbcontactselectorLayoutSelectedcontacts = rbcontactselectorLayoutSelectedcontacts;
    this.rbcontactselectorLayoutProgressbar = rbcontactselectorLayoutProgressbar;
    this.rbcontactselectorLayoutRecycler = rbcontactselectorLayoutRecycler;
    this.rbcontactselectorLayoutAccept = rbcontactselectorLayoutAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. Attaching is done by hand so that the inflater
    // returns the layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rbcontactselector, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRbcontactselectorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; after a break it names the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both back arrows are missing the error names
      // rbcontactselector_layout_toolbar_backarrow.
      id = R.id.rbcontactselector_layout_toolbar_backarrow;
      TextView rbcontactselectorLayoutToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbar_text;
      TextView rbcontactselectorLayoutToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarText == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbar_search;
      TextView rbcontactselectorLayoutToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarSearch == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbar_accept;
      TextView rbcontactselectorLayoutToolbarAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarAccept == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbarsearch;
      // findChildViewById is generic, so a view of another type under this id fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout rbcontactselectorLayoutToolbarsearch = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarsearch == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbarsearch_backarrow;
      TextView rbcontactselectorLayoutToolbarsearchBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarsearchBackarrow == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbarsearch_field;
      // Typed as EditText, so a plain TextView under this id fails the cast instead of the null
      // check.
      EditText rbcontactselectorLayoutToolbarsearchField = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarsearchField == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbarsearch_close;
      TextView rbcontactselectorLayoutToolbarsearchClose = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarsearchClose == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_toolbarsearch_accept;
      TextView rbcontactselectorLayoutToolbarsearchAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutToolbarsearchAccept == null) {
        break missingId;
      }

      // Checked before the progress bar and the second list, so it is reported first when several
      // are missing.
      id = R.id.rbcontactselector_layout_selectedcontacts;
      RecyclerView rbcontactselectorLayoutSelectedcontacts = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutSelectedcontacts == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_progressbar;
      ProgressBar rbcontactselectorLayoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutProgressbar == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_recycler;
      RecyclerView rbcontactselectorLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_accept;
      // The last check; once it passes, the block returns and the throw below is skipped.
      Button rbcontactselectorLayoutAccept = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutAccept == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new FragmentRbcontactselectorBinding((LinearLayout) rootView, rbcontactselectorLayoutToolbarBackarrow, rbcontactselectorLayoutToolbarText, rbcontactselectorLayoutToolbarSearch, rbcontactselectorLayoutToolbarAccept, rbcontactselectorLayoutToolbarsearch, rbcontactselectorLayoutToolbarsearchBackarrow, rbcontactselectorLayoutToolbarsearchField, rbcontactselectorLayoutToolbarsearchClose, rbcontactselectorLayoutToolbarsearchAccept, rbcontactselectorLayoutSelectedcontacts, rbcontactselectorLayoutProgressbar, rbcontactselectorLayoutRecycler, rbcontactselectorLayoutAccept);
    }
    // Turns the numeric id into its package:id/name form, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
