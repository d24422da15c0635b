/*
 * Wraps the chat_rv_name layout, whose root is itself an AppCompatTextView, so bind does no child
 * lookup and both getRoot and nameTv return the same object. inflate creates the view, optionally
 * adds it to parent, and then binds it.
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

public final class ChatRvNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same reference as rootView, so a change made through either one affects the single text view.
   */
  @NonNull
  public final AppCompatTextView nameTv;

  private ChatRvNameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_rv_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvNameBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for a lookup, throwing NullPointerException with the
    // message rootView. A root of another type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView nameTv = (AppCompatTextView) rootView;

    return new ChatRvNameBinding((AppCompatTextView) rootView, nameTv);
  }
}
