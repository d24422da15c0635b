/*
 * Binds one chip: a LinearLayout root with an avatar image and a name text. inflate creates the
 * views and passes the root to bind. bind finds the avatar and then the name by id and throws at
 * the first one missing, so both public fields are set once a binding exists.
 */
package ru.mivitra.rbcontactselector.ui.chigap.databinding;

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
import ru.mivitra.rbcontactselector.ui.chigap.R;

public final class ItemChipRbcontactselectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field prefix is itemChips while the class and layout use item_chip; each follows its own
   * resource name.
   */
  @NonNull
  public final AppCompatImageView itemChipsRbcontactselectorAvatar;

  @NonNull
  public final TextView itemChipsRbcontactselectorName;

  private ItemChipRbcontactselectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView itemChipsRbcontactselectorAvatar, @NonNull TextView itemChipsRbcontactselectorName) {
    this.rootView = rootView;
    this.itemChipsRbcontactselectorAvatar = itemChipsRbcontactselectorAvatar;
    this.itemChipsRbcontactselectorName = itemChipsRbcontactselectorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRbcontactselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the chip root, which bind needs; attaching, when
    // asked for, follows.
    View root = inflater.inflate(R.layout.item_chip_rbcontactselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRbcontactselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the message names the avatar id, because the avatar is checked
      // first.
      id = R.id.item_chips_rbcontactselector_avatar;
      AppCompatImageView itemChipsRbcontactselectorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemChipsRbcontactselectorAvatar == null) {
        break missingId;
      }

      id = R.id.item_chips_rbcontactselector_name;
      TextView itemChipsRbcontactselectorName = ViewBindings.findChildViewById(rootView, id);
      if (itemChipsRbcontactselectorName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemChipRbcontactselectorBinding((LinearLayout) rootView, itemChipsRbcontactselectorAvatar, itemChipsRbcontactselectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
