/*
 * Wraps the chat_detailed_status_item layout, a single AppCompatImageView that serves as both root
 * and detailedStatusAvatarIv. Inflation ends in bind, which checks for null and casts.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.R;

public final class ChatDetailedStatusItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * This field refers to the same object as rootView, since both are set from the one view passed
   * to bind.
   */
  @NonNull
  public final AppCompatImageView detailedStatusAvatarIv;

  private ChatDetailedStatusItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView detailedStatusAvatarIv) {
    this.rootView = rootView;
    this.detailedStatusAvatarIv = detailedStatusAvatarIv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetailedStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetailedStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.chat_detailed_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetailedStatusItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the avatar image, so no ID lookup is made. A root of another type
    // fails this cast.
    AppCompatImageView detailedStatusAvatarIv = (AppCompatImageView) rootView;

    return new ChatDetailedStatusItemBinding((AppCompatImageView) rootView, detailedStatusAvatarIv);
  }
}
