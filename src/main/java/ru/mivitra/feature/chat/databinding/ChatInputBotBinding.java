/*
 * Gives typed access to the children of the bot input layout, chat_input_bot: a text field and
 * five image views. ChatInputBinding.bind calls bind here on the view it finds under input_bot;
 * the inflate methods build the layout on its own. bind checks six ids in a fixed order and stops
 * at the first one it cannot find, throwing. Otherwise it stores all six views with the root in
 * final fields.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * A view binding for the bot-specific input layout (chat_input_bot.xml).
 * <p>
 * This class holds references to all the UI elements within the bot input mode,
 * such as the message text field, send button, attach button, and toggles for
 * the keyboard and bot buttons.
 */
public final class ChatInputBotBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, so when built from ChatInputBinding it is
   * the view under input_bot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView inputBotSendInactiveIv;

  @NonNull
  public final AppCompatImageView inputBotSendIv;

  @NonNull
  public final AppCompatImageView inputBotShowAttachIv;

  @NonNull
  public final AppCompatImageView inputBotShowButtonsIv;

  @NonNull
  public final AppCompatImageView inputBotShowKeyboardIv;

  @NonNull
  public final AppCompatEditText inputBotTextEt;

  private ChatInputBotBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView inputBotSendInactiveIv,
      @NonNull AppCompatImageView inputBotSendIv,
      @NonNull AppCompatImageView inputBotShowAttachIv,
      @NonNull AppCompatImageView inputBotShowButtonsIv,
      @NonNull AppCompatImageView inputBotShowKeyboardIv,
      @NonNull AppCompatEditText inputBotTextEt) {
    this.rootView = rootView;
    this.inputBotSendInactiveIv = inputBotSendInactiveIv;
    this.inputBotSendIv = inputBotSendIv;
    this.inputBotShowAttachIv = inputBotShowAttachIv;
    this.inputBotShowButtonsIv = inputBotShowButtonsIv;
    this.inputBotShowKeyboardIv = inputBotShowKeyboardIv;
    this.inputBotTextEt = inputBotTextEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, then attached by hand only when
    // asked.
    View root = inflater.inflate(R.layout.chat_input_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBotBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in alphabetical order of their names, so when several are absent the
    // exception names the first of them in that order, starting with input_bot_send_inactive_iv.
    missingId: {
      id = R.id.input_bot_send_inactive_iv;
      // A rootView that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the method throws naming this id.
      AppCompatImageView inputBotSendInactiveIv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotSendInactiveIv == null) {
        break missingId;
      }

      id = R.id.input_bot_send_iv;
      AppCompatImageView inputBotSendIv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotSendIv == null) {
        break missingId;
      }

      id = R.id.input_bot_show_attach_iv;
      AppCompatImageView inputBotShowAttachIv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotShowAttachIv == null) {
        break missingId;
      }

      id = R.id.input_bot_show_buttons_iv;
      AppCompatImageView inputBotShowButtonsIv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotShowButtonsIv == null) {
        break missingId;
      }

      id = R.id.input_bot_show_keyboard_iv;
      AppCompatImageView inputBotShowKeyboardIv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotShowKeyboardIv == null) {
        break missingId;
      }

      id = R.id.input_bot_text_et;
      // Declared as AppCompatEditText, so the view under this id must be that class or a subclass,
      // or the implicit cast from the lookup throws ClassCastException.
      AppCompatEditText inputBotTextEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBotTextEt == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed; a non-FrameLayout root then
      // throws ClassCastException instead of the NullPointerException used for absent views.
      return new ChatInputBotBinding((FrameLayout) rootView, inputBotSendInactiveIv, inputBotSendIv,
          inputBotShowAttachIv, inputBotShowButtonsIv, inputBotShowKeyboardIv, inputBotTextEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
