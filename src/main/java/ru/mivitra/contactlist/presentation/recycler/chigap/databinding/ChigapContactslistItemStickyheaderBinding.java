/*
 * Binds the contact list's sticky header layout, a RelativeLayout root with one header TextView,
 * to typed fields. inflate creates the view tree and passes it to bind, which finds the header
 * text by id and wraps it with the root; if that view is missing, bind throws.
 */
package ru.mivitra.contactlist.presentation.recycler.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactlist.presentation.recycler.chigap.R;

/**
 * This class implements a {@link ViewBinding} for the layout file {@code chigap_contactslist_item_stickyheader.xml}.
 */
public final class ChigapContactslistItemStickyheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactslistItemHeaderText;

  private ChigapContactslistItemStickyheaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactslistItemHeaderText) {
    this.rootView = rootView;
    this.contactslistItemHeaderText = contactslistItemHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChigapContactslistItemStickyheaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChigapContactslistItemStickyheaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout root and a
    // non-null parent only supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.chigap_contactslist_item_stickyheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChigapContactslistItemStickyheaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw, with id naming the missing header view.
    missingId: {
      id = R.id.contactslist_item_header_text;
      TextView contactslistItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemHeaderText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
      return new ChigapContactslistItemStickyheaderBinding((RelativeLayout) rootView,
          contactslistItemHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing id and is raised before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
