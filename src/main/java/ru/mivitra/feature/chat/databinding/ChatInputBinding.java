/*
 * Turns an inflated chat_input view tree into one object whose final fields point at its children,
 * so callers reach them without repeated id lookups. Either inflate method builds the layout and
 * passes its root to bind. bind looks each child up by id, in alphabetical order of the id names,
 * and wraps the four included sub-layouts (bot, main, quoted header, record audio) in their own
 * bindings before calling the private constructor. The first lookup that comes back null skips the
 * constructor and ends in a NullPointerException naming that id.
 */
package ru.mivitra.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitra.feature.chat.R;

/**
 * A view binding for the main chat input container layout.
 * <p>
 * This class holds references to all the sub-layouts of the chat input bar, including the main
 * text input, the bot-specific input, the audio recording view, and the quoted message header.
 * It acts as a single container for all the different input states within the chat UI.
 */
public final class ChatInputBinding implements ViewBinding {
  /**
   * Same object as inputContainer, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView inputAddParticipantIfChatIsOnePerson;

  @NonNull
  public final AppCompatTextView inputBlockNonParticipantTv;

  /**
   * Built by ChatInputBotBinding.bind on the view found under input_bot, so its fields point into
   * that subtree rather than directly into this root.
   */
  @NonNull
  public final ChatInputBotBinding inputBot;

  @NonNull
  public final AppCompatTextView inputBotStartTv;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final LinearLayoutCompat inputLayoutContainer;

  @NonNull
  public final ChatInputMainBinding inputMain;

  @NonNull
  public final FrameLayout inputQuotedBackground;

  @NonNull
  public final ChatItemQuotedBinding inputQuotedHeader;

  @NonNull
  public final ChatInputRecordAudioBinding inputRecordAudio;

  private ChatInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView inputAddParticipantIfChatIsOnePerson,
      @NonNull AppCompatTextView inputBlockNonParticipantTv, @NonNull ChatInputBotBinding inputBot,
      @NonNull AppCompatTextView inputBotStartTv, @NonNull FrameLayout inputContainer,
      @NonNull LinearLayoutCompat inputLayoutContainer, @NonNull ChatInputMainBinding inputMain,
      @NonNull FrameLayout inputQuotedBackground,
      @NonNull ChatItemQuotedBinding inputQuotedHeader,
      @NonNull ChatInputRecordAudioBinding inputRecordAudio) {
    this.rootView = rootView;
    this.inputAddParticipantIfChatIsOnePerson = inputAddParticipantIfChatIsOnePerson;
    this.inputBlockNonParticipantTv = inputBlockNonParticipantTv;
    this.inputBot = inputBot;
    this.inputBotStartTv = inputBotStartTv;
    this.inputContainer = inputContainer;
    this.inputLayoutContainer = inputLayoutContainer;
    this.inputMain = inputMain;
    this.inputQuotedBackground = inputQuotedBackground;
    this.inputQuotedHeader = inputQuotedHeader;
    this.inputRecordAudio = inputRecordAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent, so bind below always receives the chat_input root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so parent
    // must be non-null whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Holds the id last tried; after any break it names the view that was not found, and the error
    // message uses it.
    int id;
    // Each break leaves this labelled block and falls through to the throw; only a complete run
    // reaches the return inside it.
    missingId: {
      id = R.id.input_add_participant_if_chat_is_one_person;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup. Its generic result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException.
      AppCompatTextView inputAddParticipantIfChatIsOnePerson = ViewBindings.findChildViewById(rootView, id);
      if (inputAddParticipantIfChatIsOnePerson == null) {
        break missingId;
      }

      id = R.id.input_block_non_participant_tv;
      AppCompatTextView inputBlockNonParticipantTv = ViewBindings.findChildViewById(rootView, id);
      if (inputBlockNonParticipantTv == null) {
        break missingId;
      }

      id = R.id.input_bot;
      View inputBot = ViewBindings.findChildViewById(rootView, id);
      if (inputBot == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw too, so a failure here may name an id
      // the bot binding requires rather than one of this layout's.
      ChatInputBotBinding binding_inputBot = ChatInputBotBinding.bind(inputBot);

      id = R.id.input_bot_start_tv;
      AppCompatTextView inputBotStartTv = ViewBindings.findChildViewById(rootView, id);
      if (inputBotStartTv == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, since the search above never matches
      // rootView; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout inputContainer = (FrameLayout) rootView;

      id = R.id.input_layout_container;
      LinearLayoutCompat inputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.input_main;
      View inputMain = ViewBindings.findChildViewById(rootView, id);
      if (inputMain == null) {
        break missingId;
      }
      ChatInputMainBinding binding_inputMain = ChatInputMainBinding.bind(inputMain);

      id = R.id.input_quoted_background;
      FrameLayout inputQuotedBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputQuotedBackground == null) {
        break missingId;
      }

      id = R.id.input_quoted_header;
      View inputQuotedHeader = ViewBindings.findChildViewById(rootView, id);
      if (inputQuotedHeader == null) {
        break missingId;
      }
      ChatItemQuotedBinding binding_inputQuotedHeader = ChatItemQuotedBinding.bind(inputQuotedHeader);

      id = R.id.input_record_audio;
      View inputRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (inputRecordAudio == null) {
        break missingId;
      }
      ChatInputRecordAudioBinding binding_inputRecordAudio = ChatInputRecordAudioBinding.bind(inputRecordAudio);

      return new ChatInputBinding((FrameLayout) rootView, inputAddParticipantIfChatIsOnePerson,
          inputBlockNonParticipantTv, binding_inputBot, inputBotStartTv, inputContainer,
          inputLayoutContainer, binding_inputMain, inputQuotedBackground,
          binding_inputQuotedHeader, binding_inputRecordAudio);
    }
    // Example: if only input_main is absent, the first five lookups succeed, id is left at
    // R.id.input_main, and getResourceName turns it into the full package:type/entry name appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
