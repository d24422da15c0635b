/*
 * Binds the chat_rv_item_bot_right layout, whose only bound view is its top FrameLayout, exposed
 * through both getRoot and the root field. bind does no child lookups, so it cannot fail on a
 * missing ID. It only rejects a null view and casts.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.R;

public final class ChatRvItemBotRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private ChatRvItemBotRightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemBotRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemBotRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_rv_item_bot_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChatRvItemBotRightBinding.bind(root);
  }

  @NonNull
  public static ChatRvItemBotRightBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields would be
    // returned; instead the failure names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view of any class other than FrameLayout throws ClassCastException here, and root and
    // rootView end up the same object.
    FrameLayout root = (FrameLayout) rootView;

    return new ChatRvItemBotRightBinding((FrameLayout) rootView, root);
  }
}
