/*
 * Wraps the chat_rv_avatar_right layout, a lone AppCompatImageView root, so avatarIv and getRoot
 * return one object. inflate always ends in bind, whose only checks are the null test and the
 * cast; nothing is looked up by id.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvAvatarRightBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final AppCompatImageView avatarIv;

  private ChatRvAvatarRightBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView avatarIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvAvatarRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvAvatarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent is honoured by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_avatar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvAvatarRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The avatar is the root cast again; a root that is not an AppCompatImageView throws
    // ClassCastException.
    AppCompatImageView avatarIv = (AppCompatImageView) rootView;

    return new ChatRvAvatarRightBinding((AppCompatImageView) rootView, avatarIv);
  }
}
