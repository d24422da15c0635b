/*
 * Holds typed references to the views of the sticker item layout. Inflate builds the view tree and
 * hands it to bind, which looks up the image child by id and throws if it is absent. The layout's
 * root frame serves both as the binding's root and as stickerRoot.
 */
package ru.mivitra.android.chat.stickerpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.android.chat.stickerpack.R;

/**
 * View binding of chat_stickers_item_base.xml, written the way the generated binding classes are.
 */
public final class ChatStickersItemBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView stickerIv;

  @NonNull
  public final FrameLayout stickerRoot;

  private ChatStickersItemBaseBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView stickerIv, @NonNull FrameLayout stickerRoot) {
    this.rootView = rootView;
    this.stickerIv = stickerIv;
    this.stickerRoot = stickerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickersItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickersItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so attaching happens explicitly below; passing parent still
    // lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.chat_stickers_item_base, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickersItemBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.sticker_iv;
      AppCompatImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      return new ChatStickersItemBaseBinding((FrameLayout) rootView, stickerIv, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
