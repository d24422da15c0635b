/*
 * Binds the mg_item_album layout, a ConstraintLayout with a background image, a folder icon, and
 * name and count texts, to typed fields. A caller inflates it through an inflate overload or
 * passes an existing view to bind. bind finds the four children by id in a fixed order and throws
 * naming the first missing one.
 */
package ru.torronor.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.torronor.gallery.R;

public final class MgItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView iconFolderImageView;

  @NonNull
  public final TextView nameTextView;

  private MgItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView countTextView,
      @NonNull ImageView iconFolderImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.countTextView = countTextView;
    this.iconFolderImageView = iconFolderImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added by hand below. Adding it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mg_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgItemAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the failing id. For example, it
    // holds R.id.icon_folder_image_view when the first two children exist but the folder icon does
    // not.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.count_text_view;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.icon_folder_image_view;
      ImageView iconFolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconFolderImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MgItemAlbumBinding((ConstraintLayout) rootView, backgroundImageView,
          countTextView, iconFolderImageView, nameTextView);
    }
    // Only reached after a break. Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
