/*
 * Wraps the chat_rv_time_media_left layout, a single AppCompatTextView that serves as both root
 * and timeTv. Either inflate overload ends in bind, which rejects null and casts the view.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvTimeMediaLeftBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView timeTv;

  private ChatRvTimeMediaLeftBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvTimeMediaLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvTimeMediaLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same result as
    // attaching. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.chat_rv_time_media_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvTimeMediaLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The time view is the root itself, so timeTv and getRoot return one object. A root of another
    // type fails the cast.
    AppCompatTextView timeTv = (AppCompatTextView) rootView;

    return new ChatRvTimeMediaLeftBinding((AppCompatTextView) rootView, timeTv);
  }
}
