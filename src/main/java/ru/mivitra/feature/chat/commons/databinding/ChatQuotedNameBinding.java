/*
 * Wraps the chat_quoted_name layout, whose root is a single AppCompatTextView, in a typed
 * ViewBinding. Both inflate overloads end in bind, which only null-checks and casts the root, so
 * the text view is reached through getRoot.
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

public final class ChatQuotedNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ChatQuotedNameBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatQuotedNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatQuotedNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, and
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_quoted_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatQuotedNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root is not an AppCompatTextView, this cast throws ClassCastException.
    return new ChatQuotedNameBinding((AppCompatTextView) rootView);
  }
}
