/*
 * Wraps the chat_rv_checkbox layout, whose root is one AppCompatCheckBox, so checkBox and getRoot
 * are the same view. Both inflate overloads reach bind, which null-checks and casts the root and
 * does no id lookups.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  /**
   * The same object as rootView, exposed under a field name of its own.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  private ChatRvCheckboxBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached check box with no parent layout params, because the parent is null and
    // attachment is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. When attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The check box is the root itself, cast once more; any other root type throws
    // ClassCastException here.
    AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

    return new ChatRvCheckboxBinding((AppCompatCheckBox) rootView, checkBox);
  }
}
