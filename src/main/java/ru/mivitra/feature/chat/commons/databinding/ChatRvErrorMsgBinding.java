/*
 * Wraps the chat_rv_error_msg layout, whose root is a single AppCompatTextView, so errorMsgTv and
 * getRoot return the same view. inflate always ends in bind, which only null-checks and casts; no
 * child is looked up.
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

public final class ChatRvErrorMsgBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Not a separate child, but the root view under its own name.
   */
  @NonNull
  public final AppCompatTextView errorMsgTv;

  private ChatRvErrorMsgBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView errorMsgTv) {
    this.rootView = rootView;
    this.errorMsgTv = errorMsgTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. addView below does the attaching, and a null
    // parent fails there if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_rv_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvErrorMsgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root a second time fills errorMsgTv; a differently typed root throws
    // ClassCastException.
    AppCompatTextView errorMsgTv = (AppCompatTextView) rootView;

    return new ChatRvErrorMsgBinding((AppCompatTextView) rootView, errorMsgTv);
  }
}
