/*
 * Binds the item_contactselector layout to its LinearLayout root, an AppCompatImageView, a
 * TextView and an ImageView. Either inflate overload inflates the layout and calls bind, and bind
 * can also wrap an existing view. bind looks up the three children by id in field order and throws
 * NullPointerException naming the first missing one, so every field of a returned instance is
 * non-null.
 */
package ru.mivitra.contactselector.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.contactselector.ui.ew.R;

public final class ItemContactselectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView contactselectorItemAvatar;

  @NonNull
  public final TextView contactselectorItemName;

  @NonNull
  public final ImageView contactselectorItemTorronor;

  private ItemContactselectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView contactselectorItemAvatar, @NonNull TextView contactselectorItemName, @NonNull ImageView contactselectorItemTorronor) {
    this.rootView = rootView;
    this.contactselectorItemAvatar = contactselectorItemAvatar;
    this.contactselectorItemName = contactselectorItemName;
    this.contactselectorItemTorronor = contactselectorItemTorronor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not applied by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines, which need
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contactselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactselectorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress. If only contactselector_item_torronor is absent,
    // the first two lookups pass and the error names that third id.
    missingId: {
      id = R.id.contactselector_item_avatar;
      AppCompatImageView contactselectorItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorItemAvatar == null) {
        break missingId;
      }

      id = R.id.contactselector_item_name;
      TextView contactselectorItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorItemName == null) {
        break missingId;
      }

      id = R.id.contactselector_item_torronor;
      ImageView contactselectorItemTorronor = ViewBindings.findChildViewById(rootView, id);
      if (contactselectorItemTorronor == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemContactselectorBinding((LinearLayout) rootView, contactselectorItemAvatar, contactselectorItemName, contactselectorItemTorronor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
