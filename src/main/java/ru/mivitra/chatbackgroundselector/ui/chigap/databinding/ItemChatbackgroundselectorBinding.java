/*
 * Wraps the layout for one entry in the background list: a constraint-layout root holding a check
 * image, a picture image and a default-label text view. inflate builds the tree from
 * R.layout.item_chatbackgroundselector and passes it to bind. bind checks the three children in
 * order and then returns an instance or throws. The three-argument overload lets the caller supply
 * a parent for layout params.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.databinding;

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

import ru.mivitra.chatbackgroundselector.ui.chigap.R;

/**
 * Only bind constructs instances, so the three view fields are always non-null.
 */
public final class ItemChatbackgroundselectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatbackgroundselectorItemCheck;

  @NonNull
  public final ImageView chatbackgroundselectorItemImage;

  @NonNull
  public final TextView chatbackgroundselectorItemTvDefault;

  /**
   * Assigns references that bind has already checked.
   */
  private ItemChatbackgroundselectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatbackgroundselectorItemCheck,
      @NonNull ImageView chatbackgroundselectorItemImage,
      @NonNull TextView chatbackgroundselectorItemTvDefault) {
    this.rootView = rootView;
    this.chatbackgroundselectorItemCheck = chatbackgroundselectorItemCheck;
    this.chatbackgroundselectorItemImage = chatbackgroundselectorItemImage;
    this.chatbackgroundselectorItemTvDefault = chatbackgroundselectorItemTvDefault;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatbackgroundselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only supplies layout params; true requires a non-null
   * parent and adds the root to it after inflation.
   */
  @NonNull
  public static ItemChatbackgroundselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatbackgroundselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a ConstraintLayout.
   */
  @NonNull
  public static ItemChatbackgroundselectorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id always holds the id of the last lookup tried, which is the failed one whenever control
    // leaves by break.
    missingId: {
      id = R.id.chatbackgroundselector_item_check;
      ImageView chatbackgroundselectorItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorItemCheck == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_item_image;
      ImageView chatbackgroundselectorItemImage = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorItemImage == null) {
        break missingId;
      }

      id = R.id.chatbackgroundselector_item_tv_default;
      TextView chatbackgroundselectorItemTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (chatbackgroundselectorItemTvDefault == null) {
        break missingId;
      }

      return new ItemChatbackgroundselectorBinding((ConstraintLayout) rootView,
          chatbackgroundselectorItemCheck, chatbackgroundselectorItemImage,
          chatbackgroundselectorItemTvDefault);
    }
    // Example: with only the image missing, the check lookup succeeds and the message names
    // chatbackgroundselector_item_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
