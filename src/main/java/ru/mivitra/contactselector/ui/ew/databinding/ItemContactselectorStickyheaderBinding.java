/*
 * Wraps one inflated sticky-header row and exposes its single header TextView as a typed field.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root view to bind. Both paths end in bind, which looks the child up once and either returns the
 * wrapper or throws with the name of the missing ID.
 */
package ru.mivitra.contactselector.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.contactselector.ui.ew.R;

public final class ItemContactselectorStickyheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactslistItemHeaderText;

  private ItemContactselectorStickyheaderBinding(@NonNull RelativeLayout rootView,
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
  public static ItemContactselectorStickyheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactselectorStickyheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // still returning the row itself. Inflating with attach set to true would return parent
    // instead, and bind could not cast that. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_contactselector_stickyheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactselectorStickyheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactslist_item_header_text;
      TextView contactslistItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactslistItemHeaderText == null) {
        break missingId;
      }

      return new ItemContactselectorStickyheaderBinding((RelativeLayout) rootView,
          contactslistItemHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
