/*
 * Binds the contact-list fragment layout to typed view fields. inflate() builds the tree from
 * contactslist_fragment and hands it to bind(), which looks up the recycler, progress bar, fast
 * scroller and its thumb by id. A binding is created only when all four views are found; otherwise
 * bind() throws an exception naming the first id that is missing. getRoot() returns the root,
 * which must be a LinearLayout.
 */
package ru.mivitra.contactlist.ui.chigap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.contactlist.ui.chigap.R;
import ru.mivitra.torronor.shared.indicatorfastscroller.FastScrollerThumbView;
import ru.mivitra.torronor.shared.indicatorfastscroller.FastScrollerView;

public final class ContactslistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactslistRecycler;

  @NonNull
  public final ProgressBar contactslistProgressbar;

  @NonNull
  public final FastScrollerView rbcontactselectorLayoutFastscroller;

  @NonNull
  public final FastScrollerThumbView rbcontactselectorLayoutFastscrollerThumb;

  private ContactslistFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contactslistRecycler, @NonNull ProgressBar contactslistProgressbar, @NonNull FastScrollerView rbcontactselectorLayoutFastscroller, @NonNull FastScrollerThumbView rbcontactselectorLayoutFastscrollerThumb) {
    this.rootView = rootView;
    this.contactslistRecycler = contactslistRecycler;
    this.contactslistProgressbar = contactslistProgressbar;
    this.rbcontactselectorLayoutFastscroller = rbcontactselectorLayoutFastscroller;
    this.rbcontactselectorLayoutFastscrollerThumb = rbcontactselectorLayoutFastscrollerThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactslistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactslistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the view is added below
    // only when asked.
    View root = inflater.inflate(R.layout.contactslist_fragment, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactslistFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found; a missing progress bar, for example, breaks with id set to contactslist_progressbar.
    missingId: {
      id = R.id.contactslist_recycler;
      RecyclerView contactslistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contactslistRecycler == null) {
        break missingId;
      }

      id = R.id.contactslist_progressbar;
      ProgressBar contactslistProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (contactslistProgressbar == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_fastscroller;
      FastScrollerView rbcontactselectorLayoutFastscroller = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutFastscroller == null) {
        break missingId;
      }

      id = R.id.rbcontactselector_layout_fastscroller_thumb;
      FastScrollerThumbView rbcontactselectorLayoutFastscrollerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rbcontactselectorLayoutFastscrollerThumb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ContactslistFragmentBinding((LinearLayout) rootView, contactslistRecycler, contactslistProgressbar, rbcontactselectorLayoutFastscroller, rbcontactselectorLayoutFastscrollerThumb);
    }
    // Reached only through a break; the resource name of id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
