/*
 * Binds the item_chip_contactselector layout to its LinearLayout root, an AppCompatImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up the two children by id,
 * avatar first, and throws NullPointerException naming the first one it cannot find.
 */
package ru.mivitra.contactselector.ui.ew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.contactselector.ui.ew.R;

public final class ItemChipContactselectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemChipsGridAvatar;

  @NonNull
  public final TextView itemChipsGridName;

  private ItemChipContactselectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView itemChipsGridAvatar, @NonNull TextView itemChipsGridName) {
    this.rootView = rootView;
    this.itemChipsGridAvatar = itemChipsGridAvatar;
    this.itemChipsGridName = itemChipsGridName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipContactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipContactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching happens on
    // the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chip_contactselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipContactselectorBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being looked up, so the error names that view. When both
    // views are absent, the error names item_chips_grid_avatar.
    missingId: {
      id = R.id.item_chips_grid_avatar;
      AppCompatImageView itemChipsGridAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemChipsGridAvatar == null) {
        break missingId;
      }

      id = R.id.item_chips_grid_name;
      TextView itemChipsGridName = ViewBindings.findChildViewById(rootView, id);
      if (itemChipsGridName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemChipContactselectorBinding((LinearLayout) rootView, itemChipsGridAvatar, itemChipsGridName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
