/*
 * Wraps the chat_rv_file_error layout, a lone AppCompatTextView root, so fileErrorTv and getRoot
 * refer to one object. Both inflate overloads pass through bind, whose only checks are a null test
 * and a cast, with no id lookups.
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

public final class ChatRvFileErrorBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same view as rootView, not a child found inside it.
   */
  @NonNull
  public final AppCompatTextView fileErrorTv;

  private ChatRvFileErrorBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView fileErrorTv) {
    this.rootView = rootView;
    this.fileErrorTv = fileErrorTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvFileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvFileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back here; the parent only resolves layout params. When attachToParent is
    // true, addView below attaches the root and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.chat_rv_file_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvFileErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fileErrorTv comes from casting the root again, so a root of another type throws
    // ClassCastException here.
    AppCompatTextView fileErrorTv = (AppCompatTextView) rootView;

    return new ChatRvFileErrorBinding((AppCompatTextView) rootView, fileErrorTv);
  }
}
