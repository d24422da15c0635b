/*
 * Wraps the chat_rv_time_left layout, whose only view is an AppCompatTextView, so the root and
 * timeTv are the same object. Inflation goes through bind, which checks for null and casts.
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

public final class ChatRvTimeLeftBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView timeTv;

  private ChatRvTimeLeftBinding(@NonNull AppCompatTextView rootView,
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
  public static ChatRvTimeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvTimeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.chat_rv_time_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvTimeLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the root itself is the time view. The cast throws if the
    // layout root is another type.
    AppCompatTextView timeTv = (AppCompatTextView) rootView;

    return new ChatRvTimeLeftBinding((AppCompatTextView) rootView, timeTv);
  }
}
