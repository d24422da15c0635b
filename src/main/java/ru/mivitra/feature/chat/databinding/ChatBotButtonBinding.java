/*
 * Wraps the chat_bot_button layout, whose single view is an AppCompatTextView used as the root; no
 * fields beyond the root are exposed. inflate creates the view and bind checks and casts it.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.mivitra.feature.chat.R;

public final class ChatBotButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ChatBotButtonBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw, so the flag needs a parent.
    View root = inflater.inflate(R.layout.chat_bot_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the view passed in is not an AppCompatTextView.
    return new ChatBotButtonBinding((AppCompatTextView) rootView);
  }
}
