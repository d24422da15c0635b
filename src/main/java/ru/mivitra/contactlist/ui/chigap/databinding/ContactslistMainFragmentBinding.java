/*
 * Typed view binding for the main contact-list screen. inflate() builds contactslist_main_fragment
 * and passes it to bind(). bind() requires the tab strip, view pager and add-contact button to be
 * present under a CoordinatorLayout root, and fails on the first one that is missing.
 */
package ru.mivitra.contactlist.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ru.mivitra.contactlist.ui.chigap.R;

public final class ContactslistMainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contactslistMainTabs;

  @NonNull
  public final ViewPager contactslistMainViewpager;

  @NonNull
  public final FloatingActionButton contactslistMainAddContact;

  private ContactslistMainFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout contactslistMainTabs, @NonNull ViewPager contactslistMainViewpager, @NonNull FloatingActionButton contactslistMainAddContact) {
    this.rootView = rootView;
    this.contactslistMainTabs = contactslistMainTabs;
    this.contactslistMainViewpager = contactslistMainViewpager;
    this.contactslistMainAddContact = contactslistMainAddContact;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactslistMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactslistMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.contactslist_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactslistMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the view that
    // could not be found.
    missingId: {
      id = R.id.contactslist_main_tabs;
      LinearLayout contactslistMainTabs = ViewBindings.findChildViewById(rootView, id);
      if (contactslistMainTabs == null) {
        break missingId;
      }

      id = R.id.contactslist_main_viewpager;
      ViewPager contactslistMainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (contactslistMainViewpager == null) {
        break missingId;
      }

      id = R.id.contactslist_main_add_contact;
      FloatingActionButton contactslistMainAddContact = ViewBindings.findChildViewById(rootView, id);
      if (contactslistMainAddContact == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a CoordinatorLayout fails here
      // with ClassCastException.
      return new ContactslistMainFragmentBinding((CoordinatorLayout) rootView, contactslistMainTabs, contactslistMainViewpager, contactslistMainAddContact);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
