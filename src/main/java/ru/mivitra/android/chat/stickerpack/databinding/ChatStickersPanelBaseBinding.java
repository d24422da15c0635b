/*
 * Holds typed references to the sticker panel layout's two lists. Inflate builds the view tree and
 * passes it to bind, which looks each list up by id in turn and throws, naming the first id it
 * cannot find. The root is the layout's LinearLayoutCompat.
 */
package ru.mivitra.android.chat.stickerpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.mivitra.android.chat.stickerpack.R;

/**
 * View binding of chat_stickers_panel_base.xml, written the way the generated binding classes are.
 */
public final class ChatStickersPanelBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView headerStickersRv;

  @NonNull
  public final RecyclerView stickersRv;

  private ChatStickersPanelBaseBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView headerStickersRv, @NonNull RecyclerView stickersRv) {
    this.rootView = rootView;
    this.headerStickersRv = headerStickersRv;
    this.stickersRv = stickersRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStickersPanelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStickersPanelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params even though attaching is left to the next step.
    View root = inflater.inflate(R.layout.chat_stickers_panel_base, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStickersPanelBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Id is set before each lookup, so after a break it names the missing view; the header list
      // is checked first.
      id = R.id.header_stickers_rv;
      RecyclerView headerStickersRv = ViewBindings.findChildViewById(rootView, id);
      if (headerStickersRv == null) {
        break missingId;
      }

      id = R.id.stickers_rv;
      RecyclerView stickersRv = ViewBindings.findChildViewById(rootView, id);
      if (stickersRv == null) {
        break missingId;
      }

      return new ChatStickersPanelBaseBinding((LinearLayoutCompat) rootView, headerStickersRv, stickersRv);
    }
    // Turns the missing int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
