/*
 * Wraps the chat_rv_file_size layout, whose root is one AppCompatTextView, so fileSizeTv and
 * getRoot return the same view. inflate always goes through bind, which checks for null and casts
 * without looking anything up by id.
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

public final class ChatRvFileSizeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Points at the root view itself under a descriptive name.
   */
  @NonNull
  public final AppCompatTextView fileSizeTv;

  private ChatRvFileSizeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView fileSizeTv) {
    this.rootView = rootView;
    this.fileSizeTv = fileSizeTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvFileSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvFileSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params alone. With attachToParent true, addView below
    // attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_file_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvFileSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root cast again; any other root type throws ClassCastException.
    AppCompatTextView fileSizeTv = (AppCompatTextView) rootView;

    return new ChatRvFileSizeBinding((AppCompatTextView) rootView, fileSizeTv);
  }
}
