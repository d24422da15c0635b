/*
 * Binds the chat_input layout, a FrameLayout root that holds text views, containers and four
 * included sub-layouts. bind resolves each child by ID in turn; for an included one it finds the
 * include's root view and hands it to that layout's own bind method, so the result nests other
 * binding objects such as inputMain of type ChatInputMainBinding. If any child is missing, the
 * call throws and no partial binding is returned.
 */
package com.symelio.tcell.databinding;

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

import com.symelio.tcell.R;

import ru.mivitra.feature.chat.databinding.ChatInputBotBinding;

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView inputAddParticipantIfChatIsOnePerson;

    @NonNull
    public final AppCompatTextView inputBlockNonParticipantTv;

    /**
     * Nested binding for the included bot layout; its inner views are reached through this
     * object's fields, not by ID in this class.
     */
    @NonNull
    public final ChatInputBotBinding inputBot;

    @NonNull
    public final AppCompatTextView inputBotStartTv;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for a child.
     */
    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final LinearLayoutCompat inputLayoutContainer;

    /**
     * Nested binding that exists only if all nine views checked by ChatInputMainBinding.bind were
     * found.
     */
    @NonNull
    public final ChatInputMainBinding inputMain;

    @NonNull
    public final FrameLayout inputQuotedBackground;

    @NonNull
    public final ChatItemQuotedBinding inputQuotedHeader;

    @NonNull
    public final ChatInputRecordAudioBinding inputRecordAudio;

    /**
     * Private; bind supplies the already built nested bindings, not the raw include views.
     */
    private ChatInputBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView inputAddParticipantIfChatIsOnePerson,
            @NonNull AppCompatTextView inputBlockNonParticipantTv,
            @NonNull ChatInputBotBinding inputBot, @NonNull AppCompatTextView inputBotStartTv,
            @NonNull FrameLayout inputContainer, @NonNull LinearLayoutCompat inputLayoutContainer,
            @NonNull ChatInputMainBinding inputMain, @NonNull FrameLayout inputQuotedBackground,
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
        // Inflated detached even when attachToParent is true; the explicit addView below then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Set before every top-level lookup so that, after a break, the message names the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.input_add_participant_if_chat_is_one_person;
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
            // Only the include's root is found here, typed as plain View, because its children are
            // resolved by the nested bind on the next line.
            View inputBot = ViewBindings.findChildViewById(rootView, id);
            if (inputBot == null) {
                break missingId;
            }
            // The nested bind runs before the remaining IDs here are checked, so any failure
            // inside it surfaces before later missing IDs in this layout are reported.
            ChatInputBotBinding binding_inputBot = ChatInputBotBinding.bind(inputBot);

            id = R.id.input_bot_start_tv;
            AppCompatTextView inputBotStartTv = ViewBindings.findChildViewById(rootView, id);
            if (inputBotStartTv == null) {
                break missingId;
            }

            // The root doubles as inputContainer; a root that is not a FrameLayout fails here with
            // ClassCastException instead of the missing-view exception.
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
            // ChatInputMainBinding.bind throws its own NullPointerException naming the missing
            // view if any of its nine children is absent, and that exception leaves this method
            // unchanged.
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

            // Reached only after all nine lookups succeeded and all four nested bindings were
            // built.
            return new ChatInputBinding((FrameLayout) rootView, inputAddParticipantIfChatIsOnePerson,
                    inputBlockNonParticipantTv, binding_inputBot, inputBotStartTv, inputContainer,
                    inputLayoutContainer, binding_inputMain, inputQuotedBackground,
                    binding_inputQuotedHeader, binding_inputRecordAudio);
        }
        // id still holds the ID of the failed top-level lookup; failures inside nested binds never
        // reach this line because they throw from within those methods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
