/*
 * Wraps one shared-files list item, giving typed access to its image and its play icon. inflate
 * builds the item layout detached and passes the root to bind, which is also the entry point for a
 * view that is already inflated. bind looks up both children in order and only then calls the
 * private constructor, so a returned binding never has a null field. If a child is absent it
 * throws with that child's resource name, not with a bare number.
 */
package ru.mivitra.rbsharedfiles.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.rbsharedfiles.ui.R;

public final class ItemSharedfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sharedfilesItemImage;

  @NonNull
  public final ImageView sharedfilesItemPlayicon;

  private ItemSharedfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sharedfilesItemImage, @NonNull ImageView sharedfilesItemPlayicon) {
    this.rootView = rootView;
    this.sharedfilesItemImage = sharedfilesItemImage;
    this.sharedfilesItemPlayicon = sharedfilesItemPlayicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true it is added to
    // parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_sharedfiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedfilesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code below. id then still holds the ID
    // that was tried last, such as the play-icon ID when only the image was found.
    missingId: {
      id = R.id.sharedfiles_item_image;
      ImageView sharedfilesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (sharedfilesItemImage == null) {
        break missingId;
      }

      id = R.id.sharedfiles_item_playicon;
      ImageView sharedfilesItemPlayicon = ViewBindings.findChildViewById(rootView, id);
      if (sharedfilesItemPlayicon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSharedfilesBinding((ConstraintLayout) rootView, sharedfilesItemImage,
          sharedfilesItemPlayicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
