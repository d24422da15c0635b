/*
 * Binds the chat_hints layout. bind checks that four child views exist below the root, and the
 * resulting object exposes them with that root. It uses the same inflate and bind steps as the
 * other bindings here, and a missing child makes bind throw with that child's resource name.
 * ChatFragmentChatBinding builds one of these for its hints field by calling bind on the included
 * view.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * A view binding class for the chat_hints.xml layout file.
 * Provides direct access to the views of the layout.
 */
public final class ChatHintsBinding implements ViewBinding {
  /**
   * When built through ChatFragmentChatBinding.bind, this is the view found there under
   * R.id.hints.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id, not the root, since the lookups never match rootView itself.
   */
  @NonNull
  public final ConstraintLayout inputSendHint;

  @NonNull
  public final AppCompatImageView inputSendHintCloseBtn;

  @NonNull
  public final LinearLayoutCompat inputSendHintInfo;

  @NonNull
  public final AppCompatTextView inputSendHintText;

  private ChatHintsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputSendHint,
      @NonNull AppCompatImageView inputSendHintCloseBtn,
      @NonNull LinearLayoutCompat inputSendHintInfo,
      @NonNull AppCompatTextView inputSendHintText) {
    this.rootView = rootView;
    this.inputSendHint = inputSendHint;
    this.inputSendHintCloseBtn = inputSendHintCloseBtn;
    this.inputSendHintInfo = inputSendHintInfo;
    this.inputSendHintText = inputSendHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHintsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind runs on this layout's own root. With attachToParent true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.chat_hints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in field order. Example: if only input_send_hint_text is missing, the first
   * three lookups succeed, id holds R.id.input_send_hint_text, and the exception names it.
   */
  @NonNull
  public static ChatHintsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.input_send_hint;
      ConstraintLayout inputSendHint = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHint == null) {
        break missingId;
      }

      id = R.id.input_send_hint_close_btn;
      AppCompatImageView inputSendHintCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintCloseBtn == null) {
        break missingId;
      }

      id = R.id.input_send_hint_info;
      LinearLayoutCompat inputSendHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintInfo == null) {
        break missingId;
      }

      id = R.id.input_send_hint_text;
      AppCompatTextView inputSendHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputSendHintText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout. This
      // is checked only after all four children were found.
      return new ChatHintsBinding((ConstraintLayout) rootView, inputSendHint, inputSendHintCloseBtn,
          inputSendHintInfo, inputSendHintText);
    }
    // Resources.getResourceName gives the package:type/entry form of the id, so the message shows
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result true. When called from
    // ChatFragmentChatBinding.bind, this exception also ends that outer bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
