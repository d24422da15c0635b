/*
 * Binds the fragment_contactselector layout to typed fields: a LinearLayout root and twelve
 * children. The children are seven TextViews, one EditText, one LinearLayout, two RecyclerViews
 * and a ProgressBar. inflate creates the view tree and passes it to bind, and bind can also wrap a
 * tree inflated by other code. bind resolves every child by id in the order of the fields and
 * stops with a NullPointerException at the first one that is absent, so a binding either holds all
 * twelve views or is not created.
 */
package ru.mivitra.contactselector.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.contactselector.ui.ew.R;

public final class FragmentContactselectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind was given, cast to LinearLayout, and it is not one of
   * the twelve looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactselectorLayoutToolbarBackarrow;

  @NonNull
  public final TextView contactselectorLayoutToolbarText;

  @NonNull
  public final TextView contactselectorLayoutToolbarSearch;

  @NonNull
  public final TextView contactselectorLayoutToolbarAccept;

  /**
   * This LinearLayout is bound as its own field. Like every other child, the views after it are
   * searched for from rootView, not from inside this container.
   */
  @NonNull
  public final LinearLayout contactselectorLayoutToolbarsearch;

  @NonNull
  public final TextView contactselectorLayoutToolbarsearchBackarrow;

  @NonNull
  public final EditText contactselectorLayoutToolbarsearchField;

  @NonNull
  public final TextView contactselectorLayoutToolbarsearchClose;

  @NonNull
  public final TextView contactselectorLayoutToolbarsearchAccept;

  /**
   * This field and contactselectorLayoutRecycler have the same type, so only their ids tell them
   * apart. bind looks each one up under its own id.
   */
  @NonNull
  public final RecyclerView contactselectorLayoutSelectedcontacts;

  @NonNull
  public final ProgressBar contactselectorLayoutProgressbar;

  @NonNull
  public final RecyclerView contactselectorLayoutRecycler;

  private FragmentContactselectorBinding(@NonNull LinearLayout rootView, @NonNull TextView contactselectorLayoutToolbarBackarrow, @NonNull TextView contactselectorLayoutToolbarText, @NonNull TextView contactselectorLayoutToolbarSearch, @NonNull TextView contactselectorLayoutToolbarAccept, @NonNull LinearLayout contactselectorLayoutToolbarsearch, @NonNull TextView contactselectorLayoutToolbarsearchBackarrow, @NonNull EditText contactselectorLayoutToolbarsearchField, @NonNull TextView contactselectorLayoutToolbarsearchClose, @NonNull TextView contactselectorLayoutToolbarsearchAccept, @NonNull RecyclerView contactselectorLayoutSelectedcontacts, @NonNull ProgressBar contactselectorLayoutProgressbar, @NonNull RecyclerView contactselectorLayoutRecycler) {
    this.rootView = rootView;
    this.contactselectorLayoutToolbarBackarrow = contactselectorLayoutToolbarBackarrow;
    this.contactselectorLayoutToolbarText = contactselectorLayoutToolbarText;
    this.contactselectorLayoutToolbarSearch = contactselectorLayoutToolbarSearch;
    this.contactselectorLayoutToolbarAccept = contactselectorLayoutToolbarAccept;
    this.contactselectorLayoutToolbarsearch = contactselectorLayoutToolbarsearch;
    this.contactselectorLayoutToolbarsearchBackarrow = contactselectorLayoutToolbarsearchBackarrow;
    this.contactselectorLayoutToolbarsearchField = contactselectorLayoutToolbarsearchField;
    this.contactselectorLayoutToolbarsearchClose = contactselectorLayoutToolbarsearchClose;
    this.contactselectorLayoutToolbarsearchAccept = contactselectorLayoutToolbarsearchAccept;
    this.contactselectorLayoutSelectedcontacts = contactselectorLayoutSelectedcontacts;
    this.contactselectorLayoutProgressbar = contactselectorLayoutProgressbar;
    this.contactselectorLayoutRecycler = contactselectorLayoutRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The layout_ attributes on the layout's root
    // element are then not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the view is added
    // explicitly on the next lines. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_contactselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactselectorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a break leaves it unchanged. Suppose the search field
    // is the first absent view: id still equals contactselector_layout_toolbarsearch_field when
    // the block is left. The message then names that view, even if later views are absent too.
    missingId: {
      id = R.id.contactselector_layout_toolbar_backarrow;
      TextView contactselectorLayoutToolbarBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarBackarrow == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbar_text;
      TextView contactselectorLayoutToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarText == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbar_search;
      TextView contactselectorLayoutToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarSearch == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbar_accept;
      TextView contactselectorLayoutToolbarAccept = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarAccept == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbarsearch;
      LinearLayout contactselectorLayoutToolbarsearch = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarsearch == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbarsearch_backarrow;
      TextView contactselectorLayoutToolbarsearchBackarrow = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarsearchBackarrow == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbarsearch_field;
      EditText contactselectorLayoutToolbarsearchField = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarsearchField == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbarsearch_close;
      TextView contactselectorLayoutToolbarsearchClose = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarsearchClose == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_toolbarsearch_accept;
      TextView contactselectorLayoutToolbarsearchAccept = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutToolbarsearchAccept == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_selectedcontacts;
      RecyclerView contactselectorLayoutSelectedcontacts = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutSelectedcontacts == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_progressbar;
      ProgressBar contactselectorLayoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutProgressbar == null) {
        break missingId;
      }

      id = R.id.contactselector_layout_recycler;
      RecyclerView contactselectorLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorLayoutRecycler == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentContactselectorBinding((LinearLayout) rootView, contactselectorLayoutToolbarBackarrow, contactselectorLayoutToolbarText, contactselectorLayoutToolbarSearch, contactselectorLayoutToolbarAccept, contactselectorLayoutToolbarsearch, contactselectorLayoutToolbarsearchBackarrow, contactselectorLayoutToolbarsearchField, contactselectorLayoutToolbarsearchClose, contactselectorLayoutToolbarsearchAccept, contactselectorLayoutSelectedcontacts, contactselectorLayoutProgressbar, contactselectorLayoutRecycler);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. An id
    // the resources do not know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
