/*
 * Binds the chat_rv_item_new_messages_center layout to a holder exposing its FrameLayout root and
 * one required text view. inflate creates the layout and passes its root to bind, and bind either
 * returns a complete binding or throws naming the missing id.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvItemNewMessagesCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView dateTimeTv;

  private ChatRvItemNewMessagesCenterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView dateTimeTv) {
    this.rootView = rootView;
    this.dateTimeTv = dateTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvItemNewMessagesCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvItemNewMessagesCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is added to it afterwards and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_item_new_messages_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvItemNewMessagesCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id date_time_tv is also used by the date-time center layout, so this field is named
      // dateTimeTv even in the new-messages layout. A missing view exits the block with id still
      // set for the message, and a non-FrameLayout root fails at the cast in the return.
      id = R.id.date_time_tv;
      AppCompatTextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTv == null) {
        break missingId;
      }

      return new ChatRvItemNewMessagesCenterBinding((FrameLayout) rootView, dateTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
