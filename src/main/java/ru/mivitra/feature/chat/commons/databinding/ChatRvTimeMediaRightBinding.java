/*
 * Binds the chat_rv_time_media_right layout: a LinearLayoutCompat root holding a status group, a
 * status image and a time text. Both inflate overloads finish in bind, which resolves the three
 * children by ID in a fixed order and fails on the first that is absent. The fields are final and
 * set once, so callers reach the views through the holder without repeated lookups.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvTimeMediaRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat statusGroup;

  /**
   * Изображение для статуса.
   */
  @NonNull
  public final AppCompatImageView statusIv;

  @NonNull
  public final AppCompatTextView timeTv;

  private ChatRvTimeMediaRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat statusGroup, @NonNull AppCompatImageView statusIv,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.statusGroup = statusGroup;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvTimeMediaRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvTimeMediaRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_rv_time_media_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvTimeMediaRightBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // with status_group and status_iv both absent, only status_group is reported.
    missingId: {
      id = R.id.status_group;
      LinearLayoutCompat statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_iv;
      AppCompatImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ChatRvTimeMediaRightBinding((LinearLayoutCompat) rootView, statusGroup, statusIv,
          timeTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
