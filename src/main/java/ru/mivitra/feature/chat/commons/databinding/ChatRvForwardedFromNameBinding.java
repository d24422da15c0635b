/*
 * Maps the chat_rv_forwarded_from_name layout into typed fields: a ConstraintLayout root with an
 * author text view and a message text view. Both inflate overloads feed bind, which casts the root
 * and then looks up the two children by id in order. A missing child ends in a
 * NullPointerException naming the last id tried. forwardedMessage and getRoot return the same
 * view.
 */
package ru.mivitra.feature.chat.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.commons.R;

public final class ChatRvForwardedFromNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast again, not found by id, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout forwardedMessage;

  @NonNull
  public final AppCompatTextView forwardedMessageAuthorTv;

  @NonNull
  public final AppCompatTextView forwardedMessageTv;

  private ChatRvForwardedFromNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forwardedMessage,
      @NonNull AppCompatTextView forwardedMessageAuthorTv,
      @NonNull AppCompatTextView forwardedMessageTv) {
    this.rootView = rootView;
    this.forwardedMessage = forwardedMessage;
    this.forwardedMessageAuthorTv = forwardedMessageAuthorTv;
    this.forwardedMessageTv = forwardedMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRvForwardedFromNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRvForwardedFromNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_rv_forwarded_from_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRvForwardedFromNameBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a failed lookup can name that view in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout forwardedMessage = (ConstraintLayout) rootView;

      id = R.id.forwarded_message_author_tv;
      // A null result breaks out of the labelled block, skipping the constructor and reaching the
      // throw with id still set to the author view.
      AppCompatTextView forwardedMessageAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessageAuthorTv == null) {
        break missingId;
      }

      id = R.id.forwarded_message_tv;
      // If the author is found but this view is missing, id has already moved on, so the error
      // names forwarded_message_tv.
      AppCompatTextView forwardedMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardedMessageTv == null) {
        break missingId;
      }

      return new ChatRvForwardedFromNameBinding((ConstraintLayout) rootView, forwardedMessage,
          forwardedMessageAuthorTv, forwardedMessageTv);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
