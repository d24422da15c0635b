/*
 * Drives the chat screen's message input bar. It picks which input panel is visible from the chat
 * state, builds and sends new, edited, quoted and bot-start messages, and tracks typing and
 * @-mentions. State arrives through updateState, which caches the last ChatState and chat info.
 * Later sends, visibility checks and mention restoring read those caches. Fragment events arrive
 * through processAction, and every outgoing request goes back to the fragment as a ChatAction
 * through processActionUpstream. A text watcher re-evaluates the buttons and the mention search on
 * each edit. An Rx stream turns keystrokes into typing start and stop signals, and an action-mode
 * callback flags pastes so pasted mentions are rendered again as spans.
 */
package ru.mivitra.feature.chat.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.text.HtmlCompat
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.mentions.presentation.UrlSpanNoUnderline
import ru.mivitra.feature.chat.chat.quoted.QuotedController
import ru.mivitra.feature.chat.common.executeTaskOnViewLifecycleEvent
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.databinding.ChatFragmentChatBinding
import ru.mivitra.feature.chat.databinding.ChatInputBinding
import ru.mivitra.feature.chat.databinding.ChatInputBotBinding
import ru.mivitra.feature.chat.databinding.ChatInputMainBinding
import ru.mivitra.feature.chat.databinding.ChatInputRecordAudioBinding
import ru.mivitra.feature.chat.databinding.ChatItemQuotedBinding
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import ru.mivitra.feature.chat.domain.message.MessageUtils
import ru.mivitra.feature.chat.utils.startSmsActivity
import ru.mivitra.shared.android.utils.setOnClick
import ru.mivitra.shared.android.utils.showKeyboard
import timber.log.Timber

/**
 * The optional text is written into the field at the end of init, after the watcher and the typing
 * stream are attached, so it goes through both like typed text.
 */
class ChatInput(
    private val context: Context,
    private val fragment: ChatFragment,
    chatInputBinding: ChatInputBinding,
    fragmentChatBinding: ChatFragmentChatBinding,
    private val text: String?
) : ChatActionProcessor, KoinComponent {

    // region fields
    var mentionIsStarted: Boolean = false
    /**
     * Set by ActionModeCallbackInterceptor when a paste item is chosen. afterTextChanged reads it,
     * resets it, and re-renders the pasted text's mentions.
     */
    private var isHasTextFromClipboard: Boolean = false

    private val input = chatInputBinding

    /**
     * The included layouts are bound from their root views so their children can be reached as
     * typed fields.
     */
    private val inputMain = ChatInputMainBinding.bind(input.inputMain.root)

    private val inputMainStickerIv = inputMain.inputMainStickersIv
    private val inputMainTextEt = inputMain.inputMainTextEt
    private val inputMainCloseIv = inputMain.inputMainCloseIv
    private val inputMainCalRecIv = inputMain.inputMainCalrecIv
    private val inputMainAttachIv = inputMain.inputMainAttachIv
    private val inputMainCameraIv = inputMain.inputMainCameraIv
    private val inputMainSendViaGsmTv = inputMain.inputMainSendViaGsmTv
    private val inputMainSendIv = inputMain.inputMainSendIv
    private val inputMainRecordAudioStub = inputMain.inputMainRecordAudioStub
    private val inputBlockNonParticipantTv = input.inputBlockNonParticipantTv
    private val inputBotStartTv = input.inputBotStartTv
    private val inputAddParticipantIfChatIsOnePerson = input.inputAddParticipantIfChatIsOnePerson
    private val inputBot = ChatInputBotBinding.bind(input.inputBot.root)
    private val inputRecordAudio = ChatInputRecordAudioBinding.bind(input.inputRecordAudio.root)
    /**
     * This view belongs to the fragment's binding, not the input binding, so the visibility
     * changes made here also reach a view outside the input layout.
     */
    private val recordAudioButton = fragmentChatBinding.recordAudioIv
    private val quotedHeaderView = ChatItemQuotedBinding.bind(input.inputQuotedHeader.root)
    private val inputQuotedBackground = input.inputQuotedBackground


    /**
     * The last state given to updateState. It stays null until the first update, and while it is
     * null sendTextMessage refuses to send and afterTextChanged does nothing.
     */
    private var oldChatState: ChatState? = null


    /**
     * Replaced only when a state carries non-null chat info, so states without chat info keep the
     * last known value for sending, mention handling and the isInputTextEmpty redraw.
     */
    private var oldChatInfoExtended: ChatInfoExtendedDto? = null


    /**
     * While true, updateInput's default branch keeps the recording panel on screen instead of the
     * main or quoted input.
     */
    private var isRecording: Boolean = false

    /**
     * These two flags make TYPING_START and TYPING_STOP alternate. Start begins unsent, and stop
     * begins as already sent, so no stop goes out before a start.
     */
    private val isStartTypingSent = AtomicBoolean(false)
    private val isStopTypingSent = AtomicBoolean(true)

    private val disposables = CompositeDisposable()

    private val chatConfig: ChatComponent.Config by inject()

    /**
     * Read once from the injected config on first use.
     */
    private val enableSendingToGsmChannel by lazy {
        chatConfig.enableSendingToGsmChannel
    }

    /**
     * Limits the GSM-activated toast to one showing. It is cleared when updateInput reaches its
     * default (non-GSM) branch.
     */
    private var isSendingToGsmToastShowed = false

    /**
     * Created on first use. init touches it when it sets the close listener.
     */
    private val quotedController by lazy {
        QuotedController(quotedHeaderView.root)
    }

    /**
     * Non-null means reply mode. The value is passed along with sticker, attachment, camera and
     * mime actions, and it is sent as the quote of the next text message.
     */
    private var quotedMessage: Message? = null


    /**
     * Non-null means edit mode. In sendMessage it wins over quotedMessage, and it keeps the close
     * icon visible while there is text.
     */
    private var editMessage: Message? = null

    /**
     * Maps a link ("@" plus msisdn) to its rendered span. It is used to turn displayed names back
     * into links before sending or saving, and to trim a mention on delete. Entries are added here
     * and never removed.
     */
    val mentionedSpannablesMap: MutableMap<String, Spanned> = mutableMapOf()
    private val enableMentions by lazy { chatConfig.enableMentions }
    /**
     * The cursor index where a mention started that was detected only by the '@' before the
     * cursor. The watcher reads from here up to the cursor as the query.
     */
    private var startMentionCursorPosition: Int = 0
    /**
     * Set during sendMessage only for group chats with mentions enabled. Other chats reuse
     * whatever value is left over.
     */
    private var mentionsScope = DomainMentionsScope.NONE

    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // endregion

    init {
        // Registers the view-destroy hook before any subscription is added to disposables.
        initFragment()

        // Both selection and insertion menus go through the interceptor so pastes can be detected.
        // The insertion callback exists only from API 23.
        inputMainTextEt.customSelectionActionModeCallback = ActionModeCallbackInterceptor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            inputMainTextEt.customInsertionActionModeCallback = ActionModeCallbackInterceptor()
        inputMainTextEt.addTextChangedListener(InputMainTextWatcher())
        // skipInitialValue drops only the value emitted on subscription. The later setText(text)
        // in this block still emits a change.
        initTypingListener()

        // With stickers disabled the button is hidden and gets no click handler.
        if (chatConfig.enableStickers) {
            inputMainStickerIv.setOnClick {
                processActionUpstream(ChatAction.OpenStickersForSendAsMessage(quotedMessage))
            }
        } else inputMainStickerIv.visibility = GONE

        // Attachment, camera and sticker requests carry the current quote, so content picked there
        // can be sent as a reply.
        inputMainAttachIv.setOnClick {
            processActionUpstream(ChatAction.OpenAttachmentsForSendAsMessage(quotedMessage))
        }
        inputMainCameraIv.setOnClick {
            processActionUpstream(ChatAction.OpenCameraForSendAsMessage(quotedMessage))
        }
        // Stop typing is sent before the message so the peer's typing indicator ends no later than
        // the message arrives.
        inputMainSendIv.setOnClick {
            sendStopTypingChatAction()
            sendTextMessage()
        }
        // Handles rich content such as images inserted from the keyboard. It carries the current
        // quote like the other media paths.
        inputMainTextEt.setOnReceivedMimeTypeListener { inputContentInfoCompat, uri ->
            processActionUpstream(ChatAction.SendMimeMessage(inputContentInfoCompat, uri, quotedMessage))
        }

        // Closing an edit also clears the field, and the watcher then hides the close icon.
        inputMainCloseIv.setOnClickListener { onCloseEditMessage() }
        quotedController.setOnCloseListener { onCloseQuotedMessage(true) }

        // Long press on the GSM label or the send button switches the channel. The Boolean from
        // selectMessageChannel decides whether the long click is consumed.
        inputMainSendViaGsmTv.setOnLongClickListener {
            selectMessageChannel()
        }
        inputMainSendIv.setOnLongClickListener {
            selectMessageChannel()
        }

        inputBotStartTv.setOnClick { sendBotStartMessage() }

        inputAddParticipantIfChatIsOnePerson.setOnClick {
            processActionUpstream(ChatAction.OpenSelectContactsScreen)
        }

        // The calendar-record button sends the raw field text as a calendar record request.
        if (inputMainCalRecIv != null) {
            inputMainCalRecIv.setOnClick { createCalRecord() }
        }
        // Restores text passed by the caller. This runs after the listeners are attached, so the
        // watcher and the typing stream both see it.
        if (text != null) {
            inputMainTextEt.setText(text)
        }
    }

    /**
     * Releases the quoted header's controller. It does not reset quotedMessage.
     */
    fun clear() {
        quotedController.clear()
    }

    /**
     * Dispatches actions coming down from the fragment. Any ChatAction type without a branch here
     * throws NotImplementedError, so a new action routed to this class needs a case.
     */
    override fun processAction(action: ChatAction) {
        when (action) {
            is ChatAction.OnStartRecordingAudioForAttachToMessage -> {
                isRecording = true
                onStartRecordAudio()
            }
            is ChatAction.OnStopRecordingAudioForAttachToMessage -> {
                isRecording = false
                onStopRecordAudio()
                // Stopping a recording also leaves reply mode and redraws the main buttons through
                // closeQuotedMode.
                onCloseQuotedMessage(true)
            }
            is ChatAction.OnCancelRecordingAudioForAttachToMessage -> {
                // Acts only while a recording is active, so a cancel that arrives after stop or a
                // second cancel does nothing.
                if (isRecording) {
                    isRecording = false
                    onCancelRecordAudio()
                }
            }
            is ChatAction.EditTextMessage -> editTextMessage(action.message)
            is ChatAction.QuotedMessage -> quotedMessage(action.quotedMessage)
            is ChatAction.OnPause -> {
                // On pause the draft text, quote and edit are saved upstream, and typing is
                // stopped so the peer's indicator does not stay on while the screen is hidden.
                saveLastInputText()
                saveLastQuotedMessage()
                saveLastEditMessage()
                sendStopTypingChatAction()
            }
            is ChatAction.OnResume -> {
                // On resume the drafts are only requested. They come back later as lastTypingText,
                // lastQuotedMessage and lastEditMessage in a ChatState, which updateState applies.
                getLastInputText(action.chatId)
                getLastQuotedMessage(action.chatId)
                getLastEditMessage(action.chatId)
            }
            is ChatAction.SetFocusInputText -> setFocusInputText()

            is ChatAction.OnStartMentionProcess -> {}
            is ChatAction.OnStopMentionProcess -> {}
            is ChatAction.AddMentionedContactToInput -> addMentionedContactToInput(action.contact)

            is ChatAction.SetSendNextMessageViaChannel -> {
                // Only a hint is shown here. The channel itself reaches this class later through
                // ChatState.sendNextMessageViaChannel.
                processActionUpstream(
                    ChatAction.ShowingAHint("ru.mivitra.coredata.CHAT_HINT_LONGCLICK_ON_SEND_MESSAGE_BUTTON")
                )
            }
            else -> throw NotImplementedError("An action is not implemented: $action")
        }
    }

    private fun setFocusInputText() {
        inputMainTextEt.showKeyboard()
    }

    /**
     * Applies a new state in a fixed order. First the panels are redrawn and the chat info is
     * cached. Then the isInputTextEmpty event is handled, and the state is cached before the
     * drafts are restored, because the mention restore reads oldChatState for session info and
     * group participants. After that come the quote and edit drafts, and last the GSM label.
     */
    fun updateState(state: ChatState) {
        val isInputTextEmpty = state.isInputTextEmpty

        val chatInfoExtended = state.chatInfoExtended
        chatInfoExtended?.let {
            val chatInfo = chatInfoExtended.chatInfo
            Timber.tag(TAG).d("ChatInput updateState: ${chatInfo.isLeaved}, ${chatInfo.participantsCount}")
            // The GSM flag comes from the new state, so a channel switch redraws the panels in the
            // same call that delivers it.
            updateInput(
                chatInfoExtended,
                isGsmChannel = MessageChannel.GSM == state.sendNextMessageViaChannel
            )

            this.oldChatInfoExtended = chatInfoExtended
        }

        // Redraws from the cached chat info when the text emptiness changes. With no chat info
        // cached yet, the block reports false instead of true.
        isInputTextEmpty?.peekIfNotHandled {
            val oldChatInfoExtended = oldChatInfoExtended ?: return@peekIfNotHandled false

            updateInput(
                chatInfoExtended = oldChatInfoExtended,
                isGsmChannel = MessageChannel.GSM == state.sendNextMessageViaChannel
            )
            true
        }

        oldChatState = state

        // Calendar chats get their own input hint
        oldChatInfoExtended?.chatInfo?.let {
            if (it.isCalendar()) {
                inputMainTextEt.hint =
                    context.resources?.getString(R.string.chat_write_message_calrec_hint)
            }
        }

        // Group drafts are restored only once participants are present, because turning "@msisdn"
        // back into name spans needs their display names. Other chats restore the plain text
        // straight away.
        if (oldChatInfoExtended?.chatInfo?.let { it.isGroup() } == true) {
            if (state.groupParticipants != null) {
                updateLastTypingGroupChatMessage(state)
            }
        } else updateLastTypingMessage(state)

        updateLastQuotedMessage(state)
        updateLastEditMessage(state)

        showOrHideInputMainGsmLabel()
    }

    /**
     * isStartTypingSent is raised while the saved draft is written back. The text-change emission
     * is synchronous, so sendStartTypingChatAction's compareAndSet fails and the restore is not
     * reported as typing.
     */
    private fun updateLastTypingMessage(state: ChatState) {
        state.lastTypingText?.peekIfNotHandled {
            isStartTypingSent.set(true)
            inputMainTextEt.setText(it)
            isStartTypingSent.set(false)
            true
        }
    }

    private fun updateLastTypingGroupChatMessage(state: ChatState) {
        state.lastTypingText?.peekIfNotHandled {
            isStartTypingSent.set(true)
            restoreOrEditTextWithMentionedContact(it)
            isStartTypingSent.set(false)
            true
        }
    }

    // region simple
    private fun updateLastQuotedMessage(state: ChatState) {
        // Left chats and chats with zero participants drop the quote without redrawing the main
        // input, since another panel is shown there.
        if (isChatLeft(state) || isChatWithOneParticipant(state)) onCloseQuotedMessage(false)
        else state.lastQuotedMessage?.peekIfNotHandled {
            // A saved quote of null clears reply mode. A non-null one re-enters it and rebinds the
            // header.
            if (it != null) quotedMessage(it) else onCloseQuotedMessage(true)
            true
        }
    }

    private fun updateLastEditMessage(state: ChatState) {
        // Only a non-null saved edit is applied. A null one leaves any current edit in place.
        state.lastEditMessage?.peekIfNotHandled {
            if (it != null) {
                editTextMessage(it)
            }
            true
        }
    }

    /**
     * When the fragment's view is destroyed, the typing subscription is disposed and a final
     * stop-typing signal is sent if a start is still pending.
     */
    private fun initFragment() {
        fragment.executeTaskOnViewLifecycleEvent(
            onDestroyViewTask = {
                disposables.clear()
                sendStopTypingChatAction()
            }
        )
    }

    /**
     * Every request made by this class goes through this method to the fragment's processAction.
     */
    private fun processActionUpstream(action: ChatAction) {
        fragment.processAction(action)
    }
    // endregion

    // region initialize views

    private fun editTextMessage(message: Message) {
        // The body goes through the mention restore so its "@msisdn" links show up as name spans.
        // The keyboard opens after a 100 ms delay, posted on the field.
        this.editMessage = message
        restoreOrEditTextWithMentionedContact(message.body)
        inputMainTextEt.postDelayed({
            inputMainTextEt.showKeyboard()
        }, 100)
    }

    private fun quotedMessage(quotedMessage: Message) {
        this.quotedMessage = quotedMessage
        quotedHeaderView.root.visibility = View.VISIBLE
        inputQuotedBackground.visibility = View.VISIBLE
        // Binds with the cached state, so quote rendering depends on the last updateState call.
        quotedController.bind(quotedMessage, oldChatState, null, null)
        showQuotedMode()
        inputMainTextEt.requestFocus()
    }

    private fun onStartRecordAudio() {
        showInputRecordAudio()
    }

    private fun onStopRecordAudio() {
        showInputMain()
    }

    private fun onCancelRecordAudio() {
        showInputMain()
    }

    // endregion

    // region show/hide views

    private fun isSameChatInfo(chatInfo: ChatInfo): Boolean {
        return oldChatInfoExtended?.chatInfo === chatInfo
    }

    /**
     * Picks one panel by priority: calendar, then zero participants in a chat not left, then chat
     * bot, then left chat, then GSM channel, then the normal input. For example, a left chat with
     * zero participants skips the second branch because isLeaved is true, and, unless it is a bot,
     * lands in showBlockNonParticipant. A bot chat whose message body is empty gets the start
     * button.
     */
    private fun updateInput(chatInfoExtended: ChatInfoExtendedDto, isGsmChannel: Boolean) {
        if (chatInfoExtended.chatInfo.isCalendar()) {
            showCalRecCreateBtn()
        } else if (chatInfoExtended.chatInfo.participantsCount == 0 && !chatInfoExtended.chatInfo.isLeaved) {
            showAddParticipantIfChatIsOnePerson()
        } else if (chatInfoExtended.chatInfo.isChatBot == true) {
            if (chatInfoExtended.message?.body.isNullOrEmpty()) {
                showBotStartBtn()
            } else {
                showInputBot()
            }
        } else if (chatInfoExtended.chatInfo.isLeaved) {
            showBlockNonParticipant()
        } else if (isGsmChannel) {
            showGsmInputMain()
        } else {
            // Leaving GSM mode re-arms the one-time GSM toast.
            isSendingToGsmToastShowed = false
            // Inside the normal input, an active recording comes first, then reply mode, then the
            // plain main input.
            if (isRecording) showInputRecordAudio()
            else if (isReplayMessage()) showQuotedMode() else showInputMain()
        }
    }

    /**
     * The show* methods make one panel visible and hide the others. They check visibility before
     * writing so views already in the right state are not touched.
     */
    private fun showBotStartBtn() {
        if (inputBotStartTv.visibility != View.VISIBLE) {
            inputBotStartTv.visibility = View.VISIBLE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputMain.root.visibility == View.VISIBLE) {
            inputMain.root.visibility = View.GONE
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
            inputMainRecordAudioStub.visibility = View.GONE
        }
        if (recordAudioButton.visibility == View.VISIBLE) {
            recordAudioButton.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
    }

    /**
     * Same pattern as showBotStartBtn, but the bot input is shown and the start button is hidden.
     */
    private fun showInputBot() {
        if (inputBot.root.visibility != View.VISIBLE) {
            inputBot.root.visibility = View.VISIBLE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputMain.root.visibility == View.VISIBLE) {
            inputMain.root.visibility = View.GONE
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
            inputMainRecordAudioStub.visibility = View.GONE
        }
        if (recordAudioButton.visibility == View.VISIBLE) {
            recordAudioButton.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
    }

    /**
     * Shown for chats the user has left. Every other panel, including the recording views, is
     * hidden.
     */
    private fun showBlockNonParticipant() {
        if (inputBlockNonParticipantTv.visibility != View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.VISIBLE
        }
        if (inputMain.root.visibility == View.VISIBLE) {
            inputMain.root.visibility = View.GONE
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
            inputMainRecordAudioStub.visibility = View.GONE
        }
        if (recordAudioButton.visibility == View.VISIBLE) {
            recordAudioButton.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
    }

    /**
     * Shown for chats with zero participants, so the user can open contact selection.
     */
    private fun showAddParticipantIfChatIsOnePerson() {
        if (inputAddParticipantIfChatIsOnePerson.visibility != View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.VISIBLE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputMain.root.visibility == View.VISIBLE) {
            inputMain.root.visibility = View.GONE
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
            inputMainRecordAudioStub.visibility = View.GONE
        }
        if (recordAudioButton.visibility == View.VISIBLE) {
            recordAudioButton.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE) {
            inputMainCloseIv.visibility = View.GONE
        }
    }

    /**
     * With blank text, attach, camera and the record controls are shown. With text, only the
     * record controls are hidden, and attach and camera keep their current visibility. The close
     * icon stays while an edit is in progress.
     */
    private fun showInputMain() {
        if (inputMain.root.visibility != View.VISIBLE) {
            inputMain.root.visibility = View.VISIBLE
        }
        if (inputMainTextEt.text.isNullOrBlank()) {
            inputMainAttachIv.visibility = View.VISIBLE
            inputMainCameraIv.visibility = View.VISIBLE
            if (inputMainRecordAudioStub.visibility != View.VISIBLE) {
                inputMainRecordAudioStub.visibility = View.VISIBLE
            }
            if (recordAudioButton.visibility != View.VISIBLE) {
                recordAudioButton.visibility = View.VISIBLE
            }
        }
        else {
            if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
                inputMainRecordAudioStub.visibility = View.GONE
            }
            if (recordAudioButton.visibility == View.VISIBLE) {
                recordAudioButton.visibility = View.GONE
            }
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE && !isEditedMessage()) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
    }

    /**
     * Writes every visibility unconditionally and leaves only the text field and send controls.
     * Attach, camera and recording are hidden on the GSM channel.
     */
    private fun showGsmInputMain() {
        inputMain.root.visibility = View.VISIBLE
        inputMainCalRecIv.visibility = View.GONE
        inputMainRecordAudioStub.visibility = View.GONE
        recordAudioButton.visibility = View.GONE
        inputRecordAudio.root.visibility = View.GONE
        inputMainAttachIv.visibility = View.GONE
        inputMainCameraIv.visibility = View.GONE
        inputMainCloseIv.visibility = View.GONE
        inputBlockNonParticipantTv.visibility = View.GONE
        inputBot.root.visibility = View.GONE
        inputBotStartTv.visibility = View.GONE
        inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        // The activation toast appears once per GSM session when the feature is enabled.
        // updateInput resets the flag.
        if (enableSendingToGsmChannel && !isSendingToGsmToastShowed) {
            processActionUpstream(
                ChatAction.ShowToastMessage(
                    stringRes = R.string.chat_send_msg_to_gsm_is_activated
                )
            )
            isSendingToGsmToastShowed = true
        }
    }

    /**
     * The record stub and record button are left as they are.
     */
    private fun showInputRecordAudio() {
        if (inputRecordAudio.root.visibility != View.VISIBLE) {
            inputRecordAudio.root.visibility = View.VISIBLE
        }
        if (inputMainCalRecIv.visibility == View.VISIBLE) {
            inputMainCalRecIv.visibility = View.GONE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputMain.root.visibility == View.VISIBLE) {
            inputMain.root.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
    }

    /**
     * Calendar chats keep the text field but replace send, attach, camera, stickers and recording
     * with the calendar-record button. Apart from closeQuotedMode, only showQuotedMode and
     * afterTextChanged set the send button's visibility again.
     */
    private fun showCalRecCreateBtn() {
        if (inputMainCalRecIv.visibility != View.VISIBLE) {
            inputMainCalRecIv.visibility = View.VISIBLE
        }
        if (inputMain.root.visibility != View.VISIBLE) {
            inputMain.root.visibility = View.VISIBLE
        }
        if (inputMainSendIv.visibility == View.VISIBLE) {
            inputMainSendIv.visibility = View.GONE
        }
        if (inputBlockNonParticipantTv.visibility == View.VISIBLE) {
            inputBlockNonParticipantTv.visibility = View.GONE
        }
        if (inputBotStartTv.visibility == View.VISIBLE) {
            inputBotStartTv.visibility = View.GONE
        }
        if (inputBot.root.visibility == View.VISIBLE) {
            inputBot.root.visibility = View.GONE
        }
        if (inputRecordAudio.root.visibility == View.VISIBLE) {
            inputRecordAudio.root.visibility = View.GONE
        }
        if (inputMainCloseIv.visibility == View.VISIBLE && !isEditedMessage()) {
            inputMainCloseIv.visibility = View.GONE
        }
        if (inputAddParticipantIfChatIsOnePerson.visibility == View.VISIBLE) {
            inputAddParticipantIfChatIsOnePerson.visibility = View.GONE
        }
        if (inputMainCameraIv.visibility == View.VISIBLE) {
            inputMainCameraIv.visibility = View.GONE
        }
        if (inputMainStickerIv.visibility == View.VISIBLE) {
            inputMainStickerIv.visibility = View.GONE
        }
        if (inputMainAttachIv.visibility == View.VISIBLE) {
            inputMainAttachIv.visibility = View.GONE
        }
        if (inputMainRecordAudioStub.visibility == View.VISIBLE) {
            inputMainRecordAudioStub.visibility = View.GONE
        }
        if (recordAudioButton.visibility == View.VISIBLE) {
            recordAudioButton.visibility = View.GONE
        }
    }

    /**
     * In reply mode the send button is shown and enabled only when there is non-blank text. Attach
     * and the record controls show only while the field is blank, and camera also needs the config
     * flag.
     */
    private fun showQuotedMode() {
        inputMain.root.visibility = View.VISIBLE
        val isInputTextEmpty = inputMainTextEt.text.isNullOrBlank()
        inputMainSendIv.visibility = if (!isInputTextEmpty) View.VISIBLE else View.GONE
        inputMainSendIv.isEnabled = !isInputTextEmpty
        inputMainAttachIv.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
        inputMainCameraIv.visibility =
            if (isInputTextEmpty && chatConfig.enableInputChatCameraButton) View.VISIBLE else View.GONE
        inputMainRecordAudioStub.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
        recordAudioButton.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors showQuotedMode but always re-enables send, undoing the disabled state that reply
     * mode may have set.
     */
    private fun closeQuotedMode() {
        inputMain.root.visibility = View.VISIBLE
        val isInputTextEmpty = inputMainTextEt.text.isNullOrBlank()
        inputMainSendIv.visibility = if (!isInputTextEmpty) View.VISIBLE else View.GONE
        inputMainSendIv.isEnabled = true
        inputMainAttachIv.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
        inputMainCameraIv.visibility =
            if (isInputTextEmpty && chatConfig.enableInputChatCameraButton) View.VISIBLE else View.GONE
        inputMainRecordAudioStub.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
        recordAudioButton.visibility = if (isInputTextEmpty) View.VISIBLE else View.GONE
    }

    /**
     * A missing state or chat info counts as not left.
     */
    fun isChatLeft(state: ChatState?): Boolean {
        return state?.chatInfoExtended?.chatInfo?.isLeaved == true
    }

    /**
     * A missing count is treated as 0, so a null state or a chat without info counts as a
     * one-participant chat. For example, state null gives 0 == 0, which is true.
     */
    fun isChatWithOneParticipant(state: ChatState?): Boolean {
        return (state?.chatInfoExtended?.chatInfo?.participantsCount ?: 0) == 0
    }

    // endregion

    // region tasks
    private fun sendTextMessage() {
        // Mentions are converted to link form first, so the blank check and the send both use the
        // outgoing text.
        var text = inputMainTextEt.text?.toString()?.let {
            convertTextWithMentions(it)
        }

        if (text.isNullOrBlank()) {
            fragment.showLongToast(R.string.chat_error_sending_message)
            return
        }

        val chatState = oldChatState
        val chatInfoExtended = oldChatInfoExtended

        // Both caches are needed: the state for the channel and the chat info for the group check.
        if (chatState == null || chatInfoExtended == null) {
            fragment.showLongToast(R.string.chat_error_sending_message)
            return
        }

        when {
            // GSM channel can't be used for group chats
            (MessageChannel.GSM == chatState.sendNextMessageViaChannel) -> {
                when {
                    chatInfoExtended.chatInfo.isGroup() -> {
                        fragment.showLongToast(R.string.chat_cant_send_message_to_group_chat)
                        return
                    }
                }
            }
        }

        // The field is cleared only after a successful dispatch. Every early return above keeps
        // the user's text.
        sendMessage(text, chatState.sendNextMessageViaChannel)
        inputMainTextEt.text?.clear()
    }

    private fun sendMessage(text: String, messageChannel: MessageChannel?) {

        // For group chats, the scope is LIST when "@" followed by eleven digits appears anywhere,
        // otherwise ALL when the text contains "@all", otherwise NONE. For example, "ping @all"
        // gives ALL, and a text holding both forms gives LIST because the number check runs first.
        if (enableMentions) {
            oldChatInfoExtended?.chatInfo?.let {
                if (it.isGroup()) {
                    mentionsScope = when {
                        MENTIONS_MSISDN_REGEXP.toRegex().containsMatchIn(text) -> DomainMentionsScope.LIST
                        text.contains(ALL_MENTIONS_SCOPE) -> DomainMentionsScope.ALL
                        else -> DomainMentionsScope.NONE
                    }
                }
            }
        }

        when {
            (isEditedMessage() || isReplayMessage()) -> {
                // When both an edit and a quote are set, the edit takes precedence and the text is
                // sent only as an edit.
                if (isEditedMessage()) {
                    sendEditedMessage(text)
                } else if (isReplayMessage()) {
                    sendReplayMessage(text, messageChannel)
                }
            }
            else -> {
                sendNewMessage(text, messageChannel)
            }
        }
    }

    private fun isEditedMessage(): Boolean {
        return editMessage != null
    }

    private fun isReplayMessage(): Boolean {
        return quotedMessage != null
    }

    /**
     * Builds the message from the MessageUtils.empty() template with the text, channel and mention
     * scope.
     */
    private fun sendNewMessage(text: String, messageChannel: MessageChannel?) {
        val message = MessageUtils.empty().copy(
            serviceMessageId = ServiceMessageType.NOT_SERVICE,
            channel = messageChannel,
            body = text,
            domainMentionsScope = mentionsScope
        )
        processActionUpstream(ChatAction.SendMessage(message))
    }

    /**
     * Unchanged text only leaves edit mode, which also clears the field. Changed text copies the
     * original message, so its identity is kept, and then the edit is cleared.
     */
    private fun sendEditedMessage(text: String) {
        if (text == editMessage?.body) {
            onCloseEditMessage()
            return
        }
        val message = editMessage?.copy(body = text, domainMentionsScope = mentionsScope)
        if (message != null) {
            processActionUpstream(ChatAction.UpdateMessage(message))
        }
        editMessage = null
    }

    /**
     * Sends a new message with the quote attached, then leaves reply mode, which also sends
     * ClearQuotedMessage.
     */
    private fun sendReplayMessage(text: String, messageChannel: MessageChannel?) {
        if (quotedMessage == null) {
            onCloseQuotedMessage(true)
            return
        }
        val message = MessageUtils.empty().copy(
            serviceMessageId = ServiceMessageType.NOT_SERVICE,
            channel = messageChannel,
            body = text,
            domainMentionsScope = mentionsScope
        )
        processActionUpstream(ChatAction.SendQuotedMessage(message, quotedMessage!!))
        onCloseQuotedMessage(true)
    }

    private fun sendBotStartMessage() {
        // Sends "/start" with no extra data, then switches to the regular bot input.
        processActionUpstream(ChatAction.SendBotMessage("/start", null))
        showInputBot()
    }

    private fun convertTextWithMentions(text: String): String {
        var convertedText = text
        if (enableMentions && mentionedSpannablesMap.isNotEmpty()) {
            mentionedSpannablesMap.forEach { (link, mentionedString) ->
                convertedText =
                    convertedText.replace(mentionedString.toString().trim(), "$link ")
            }
        }
        return convertedText
    }

    private fun createCalRecord() {
        // Sends the raw field text, with mention spans not converted, and clears the field whether
        // or not it was empty.
        val text = inputMainTextEt.text?.toString() ?: EMPTY_STRING
        processActionUpstream(ChatAction.RequestCalRecCreate(text))
        inputMainTextEt.text?.clear()
    }

    @Suppress("ReturnCount")
    private fun selectMessageChannel(): Boolean {
        Timber.tag(TAG).d("selectMessageChannel() -> enableSendingToGsmChannel: $enableSendingToGsmChannel")
        if (!enableSendingToGsmChannel) {
            oldChatInfoExtended?.chatInfo?.participantsMsisdn?.getOrNull(0)?.let { phoneNumber ->
                context.startSmsActivity(
                    toPhone = phoneNumber,
                    smsText = "${inputMainTextEt.text}",
                )
            } ?: return false
            return true
        }

        val state = oldChatState

        val currentChannel: MessageChannel =
            state?.sendNextMessageViaChannel ?: MessageChannel.IP

        val newChannel = when (currentChannel) {
            MessageChannel.IP -> MessageChannel.GSM
            MessageChannel.GSM -> MessageChannel.IP
            else -> MessageChannel.IP
        }

        // The new channel comes back through ChatState, so redrawing waits for the next
        // updateState.
        processActionUpstream(ChatAction.SetSendNextMessageViaChannel(newChannel))
        return true
    }

    /**
     * Clearing the text fires the watcher, which hides the close icon because edit mode has ended.
     */
    private fun onCloseEditMessage() {
        editMessage = null
        inputMainTextEt.text?.clear()
    }

    /**
     * Does nothing when there is no quote, so ClearQuotedMessage is sent at most once per quote.
     */
    private fun onCloseQuotedMessage(showInput: Boolean) {
        if (quotedMessage == null) return
        quotedMessage = null
        quotedHeaderView.root.visibility = View.GONE
        inputQuotedBackground.visibility = View.GONE
        if (showInput) {
            closeQuotedMode()
        }
        processActionUpstream(ChatAction.ClearQuotedMessage)
    }

    /**
     * Follows the channel cached in the last state.
     */
    private fun showOrHideInputMainGsmLabel() {
        inputMainSendViaGsmTv.visibility = if (isGsmChannel()) VISIBLE else GONE
    }

    /**
     * The close icon shows only in edit mode with non-blank text.
     */
    private fun showOrHideCloseIcon(isNotBlankText: Boolean) {
        if (isEditedMessage() && isNotBlankText) {
            inputMainCloseIv.visibility = View.VISIBLE
        } else {
            inputMainCloseIv.visibility = View.GONE
        }
    }

    private fun isGsmChannel(): Boolean {
        return MessageChannel.GSM == oldChatState?.sendNextMessageViaChannel
    }

    /**
     * Each non-blank change tries to send TYPING_START, and the flag lets only the first one
     * through. After 5 s with no further non-blank change, TYPING_STOP is sent. For example,
     * keystrokes at 0, 1 and 2 s give one START at 0 s and one STOP at 7 s. Blank edits are
     * filtered out, so clearing the field does not restart the timer.
     */
    private fun initTypingListener() {
        inputMainTextEt.textChanges()
            .skipInitialValue()
            .filter { it.isNotBlank() }
            .doOnNext { sendStartTypingChatAction() }
            .debounce(5000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext { sendStopTypingChatAction() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.tag(TAG).e(it)
                },
                onComplete = {
                    sendStopTypingChatAction()
                }
            )
            .addTo(disposables)
    }

    /**
     * The three getters only request drafts for the chat. The replies arrive through updateState.
     */
    private fun getLastInputText(chatId: Long) {
        processActionUpstream(ChatAction.GetLastTypingText(chatId))
    }

    private fun getLastQuotedMessage(chatId: Long) {
        processActionUpstream(ChatAction.GetLastQuotedMessage(chatId))
    }

    private fun getLastEditMessage(chatId: Long) {
        processActionUpstream(ChatAction.GetLastEditMessage(chatId))
    }

    private fun saveLastInputText() {
        inputMainTextEt.text?.let {
            // Blank text is saved as an empty string. Mentions are saved in link form so restoring
            // can turn them back into spans.
            saveLastInputText(convertTextWithMentions(if (it.isBlank()) EMPTY_STRING else it.toString()))
        }
    }

    private fun saveLastQuotedMessage() {
        processActionUpstream(ChatAction.SaveLastQuotedMessage(quotedMessage))
    }

    private fun saveLastEditMessage() {
        processActionUpstream(ChatAction.SaveLastEditMessage(editMessage))
    }

    private fun saveLastInputText(text: String) {
        processActionUpstream(ChatAction.SaveLastTypingText(text))
    }

    private fun openProfile() {
        processActionUpstream(ChatAction.OpenProfile)
    }

    /**
     * The compareAndSet lets only one START through until a STOP re-arms it, and sending START
     * arms the next STOP.
     */
    private fun sendStartTypingChatAction() {
        if (isStartTypingSent.compareAndSet(false, true)) {
            processActionUpstream(
                ChatAction.SendUserChatAction(UserChatAction.Action.TYPING_START)
            )
            isStopTypingSent.set(false)
        }
    }

    /**
     * The counterpart of sendStartTypingChatAction. It also runs on send, pause and view destroy,
     * and it sends nothing if no START is pending.
     */
    private fun sendStopTypingChatAction() {
        if (isStopTypingSent.compareAndSet(false, true)) {
            processActionUpstream(
                ChatAction.SendUserChatAction(UserChatAction.Action.TYPING_STOP)
            )
            isStartTypingSent.set(false)
        }
    }

    private fun sendIsInputTextEmpty(isEmpty: Boolean) {
        processActionUpstream(ChatAction.SendIsInputTextEmpty(isEmpty))
    }

    /**
     * Idempotent while a mention is open. Only the first call records the start cursor and
     * notifies the fragment.
     */
    private fun sendStartMentionProcessChatAction(cursorPosition: Int = 0) {
        if (mentionIsStarted) {
            return
        }
        mentionIsStarted = true
        startMentionCursorPosition = cursorPosition
        processActionUpstream(
            ChatAction.OnStartMentionProcess
        )
    }

    /**
     * Sends the stop only if a mention process is open, so repeated calls from the watcher do
     * nothing.
     */
    private fun sendStopMentionProcessChatAction() {
        if (!mentionIsStarted) {
            return
        }
        mentionIsStarted = false
        processActionUpstream(
            ChatAction.OnStopMentionProcess(null)
        )
    }

    private fun addMentionedContactToInput(contact: ContactsSearchDTO) {
        val cursorPosition = inputMainTextEt.selectionStart
        val currentInputText = fragment.liveDataInputChars.value
        val mentionedTextLength = currentInputText?.length ?: 0
        val result = getSpanned(contact.msisdn, contact.displayName)
        mentionedSpannablesMap[result.first] = result.second
        inputMainTextEt.text?.replace(cursorPosition - mentionedTextLength - 1, cursorPosition, result.second)
    }

    /**
     * Always writes text into the field. Only when mentions are enabled, text is non-null and
     * group participants are known does it turn links into spans, reopen any unfinished mention
     * search and move the cursor to the end. It returns true only in that case.
     */
    private fun restoreOrEditTextWithMentionedContact(text: String?): Boolean {
        inputMainTextEt.setText(text)
        val userName = oldChatState?.sessionInfo?.userName ?: oldChatState?.sessionInfo?.msisdn ?: ""
        val msisdn = oldChatState?.sessionInfo?.msisdn ?: ""
        // The current user is added to the participants so mentions of oneself also show up as
        // names.
        val myselfForMentions = ContactsSearchDTO(0L, userName, msisdn, null, null, null, true)

        val mentionAllContactObject: List<ContactsSearchDTO>? = oldChatState?.groupParticipants?.values?.plus(
            myselfForMentions
        )

        val mentionAllUsersItemMsisdn = fragment.resources.getString(
            R.string.chat_mention_all_users_item_msisdn)
        val mentionAllUsersItemName = fragment.resources.getString(
            R.string.chat_mention_all_users_item_name)

        if (chatConfig.enableMentions && text != null && mentionAllContactObject != null) {
            if (MENTIONS_MSISDN_REGEXP.toRegex().containsMatchIn(text)) {
                mentionAllContactObject.forEach {
                    // Each pass spans the next "@msisdn" after the previous replacement for this
                    // participant. The loop runs until no plain number follows in the field.
                    var searchFrom = 0
                    while (inputMainTextEt.text?.indexOf("@" + it.msisdn, searchFrom)?.let { i -> i >= 0 } == true) {
                        val result = getSpanned(it.msisdn, it.displayName)

                        // The search starts at searchFrom, so "@msisdn" text already turned into
                        // spans earlier is not matched again.
                        val indexOfText = inputMainTextEt.text?.indexOf(result.first, searchFrom)
                        if (indexOfText != null && indexOfText >= 0) {
                            inputMainTextEt.text?.replace(
                                indexOfText,
                                indexOfText + result.first.length,
                                result.second
                            )
                            //"@""msisdn"
                            mentionedSpannablesMap[result.first] = result.second
                            // The next search starts after the inserted span, whose length is that
                            // of "@Name " rather than the link.
                            searchFrom = indexOfText + result.second.length
                        }
                    }
                }
            }

            // The all-users entry uses string resources for both its link and its displayed name.
            // Only its first occurrence is turned into a span.
            if (text.contains(mentionAllUsersItemMsisdn)) {
                val result = getSpanned(mentionAllUsersItemMsisdn, mentionAllUsersItemName)

                val indexOfText = inputMainTextEt.text?.indexOf(result.first)
                if (indexOfText != null && indexOfText >= 0) {
                    inputMainTextEt.text?.replace(
                        indexOfText,
                        indexOfText + result.first.length,
                        result.second
                    )
                }
            }
            // If the restored text ends in an unfinished mention, the search is reopened with the
            // characters after the last '@' as the query.
            if (text != "" && MENTIONS_REGEXP.toRegex().containsMatchIn(text)) {
                val cursorPosition = text.indexOfLast { it == MENTIONS_SYMBOL }
                sendStartMentionProcessChatAction()
                fragment.liveDataInputChars.value = text.substring(cursorPosition+1)
            }
            inputMainTextEt.text?.let { inputMainTextEt.setSelection(it.length) }
            return true
        }
        return false
    }

    private fun getSpanned (msisdn: String, displayName: String): Pair<String, Spanned> {
        val spanned = HtmlCompat.fromHtml("""<a href="@$msisdn">@$displayName</a> """, 0)
        val spannableString = SpannableString.valueOf(spanned)
        val urlSpanList = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        spannableString.removeSpan(urlSpanList[0])

        val customUrlSpan = UrlSpanNoUnderline(urlSpanList[0].url)
        spannableString.setSpan(
            customUrlSpan, 0,
            spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return customUrlSpan.url to spannableString
    }

    // endregion

    private inner class InputMainTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Runs only for group chats with mentions enabled. It opens or updates the mention search
         * when the text ends in an open mention or the character before the cursor is '@', and
         * otherwise closes it. On deletions it can also trim a mention name.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!enableMentions) {
                return
            }

            val chatInfo = oldChatInfoExtended ?: return
            if (!chatInfo.chatInfo.isGroup()) {
                return
            }
            if (s == null) return
            val cursorPosition = inputMainTextEt.selectionStart
            // Open-mention case: the query is everything after the last '@'. For example, "hi @an"
            // gives the query "an".
            if (s != "" && MENTIONS_REGEXP.toRegex().containsMatchIn(s)) {
                sendStartMentionProcessChatAction()
                val cursorPosition = s.indexOfLast { it == MENTIONS_SYMBOL }
                fragment.liveDataInputChars.value =
                    if (cursorPosition != -1) s.subSequence(cursorPosition + 1, s.length) else s.subSequence(0, s.length)
            } else if (s != "" && cursorPosition > 0 && s[cursorPosition - 1] == MENTIONS_SYMBOL) {
                sendStartMentionProcessChatAction(cursorPosition)
                fragment.liveDataInputChars.value =
                    s.subSequence(startMentionCursorPosition, cursorPosition)
            } else {
                sendStopMentionProcessChatAction()
            }
            // When characters were removed and mentions exist, the text before the cursor after
            // its last '@' is compared with each span minus its leading '@' and last two
            // characters. For example, the span "@Anna " gives "Ann", so deleting the final 'a' of
            // "@Anna" removes "Ann" and leaves the '@'.
            if (before > count && !mentionedSpannablesMap.isEmpty()) {
                val textCursorEdited = s.subSequence(0, cursorPosition)
                val substringAfterMentionSymbolBeforeDelete =
                    textCursorEdited.let { beforeEditedText ->
                        val lastMentionSymbolIndex =
                            beforeEditedText.indexOfLast { symbol -> symbol == MENTIONS_SYMBOL }
                        return@let if (lastMentionSymbolIndex != -1) beforeEditedText.subSequence(
                            lastMentionSymbolIndex + 1,
                            beforeEditedText.length
                        ) else beforeEditedText.subSequence(0, beforeEditedText.length)
                    }
                for (mentionedText in mentionedSpannablesMap.values) {
                    val substringBetweenAtS = mentionedText.subSequence(1, mentionedText.length - 2)
                    if (substringBetweenAtS.toString() == substringAfterMentionSymbolBeforeDelete.toString()) {
                        // The replace re-enters this watcher. Only the first matching mention is
                        // handled because of the break.
                        inputMainTextEt.text?.replace(
                            cursorPosition - substringAfterMentionSymbolBeforeDelete.length,
                            cursorPosition,
                            ""
                        )
                        break
                    }
                }
            }
        }
        /**
         * Skipped before any state, in left chats and in one-participant chats, where other panels
         * are shown. Otherwise it sets send, attach, record and camera from whether the text is
         * blank, updates the GSM label and close icon, and reports emptiness upstream.
         */
        override fun afterTextChanged(s: Editable?) {
            val chatState = oldChatState ?: return
            if (isChatLeft(chatState) || isChatWithOneParticipant(chatState)) return

            val isMessageEmpty = s.isNullOrBlank()
            val isGsmChannel = isGsmChannel()
            when {
                (isGsmChannel) -> {
                    // On the GSM channel only the send button follows the text, and the shared
                    // button updates below are skipped.
                    inputMainSendIv.visibility = if (isMessageEmpty) GONE else VISIBLE
                    return
                }
                isReplayMessage() -> {
                    inputMainSendIv.visibility = if (!isMessageEmpty) VISIBLE else GONE
                    inputMainSendIv.isEnabled = !isMessageEmpty
                }
                else -> {
                    val isCalendarEvent: Boolean =
                        oldChatInfoExtended?.let {
                            oldChatInfoExtended?.chatInfo?.let { chatInfo ->
                                chatInfo.isCalendar()
                            }
                        } ?: false

                    // Calendar chats never show the send button here. The calendar-record button
                    // takes its place.
                    inputMainSendIv.visibility =
                        if (isMessageEmpty || isCalendarEvent) GONE else VISIBLE
                }
            }

            inputMainAttachIv.visibility = if (isMessageEmpty) VISIBLE else GONE
            recordAudioButton.visibility = if (isMessageEmpty) VISIBLE else GONE
            inputMainRecordAudioStub.visibility = if (isMessageEmpty) VISIBLE else GONE
            inputMainCameraIv.visibility =
                if (isMessageEmpty && chatConfig.enableInputChatCameraButton) VISIBLE else GONE

            showOrHideInputMainGsmLabel()
            showOrHideCloseIcon(!isMessageEmpty)
            sendIsInputTextEmpty(isMessageEmpty)
            // The flag is cleared before the call because restoreOrEditTextWithMentionedContact
            // calls setText, which re-enters this watcher. Converting first turns pasted names
            // back into links so they can be rendered as spans again.
            if (s != null && s.isNotEmpty() && isHasTextFromClipboard) {
                isHasTextFromClipboard = false
                restoreOrEditTextWithMentionedContact(convertTextWithMentions(s.toString()))
            }
            if (isMessageEmpty) {
                // Emptying the field in a calendar chat re-applies the cached state with
                // isInputTextEmpty cleared, so the calendar panel is drawn again.
                if (oldChatState != null && oldChatState?.chatInfoExtended?.chatInfo?.let { it.isCalendar() } == true) {
                    updateState(oldChatState!!.copy(isInputTextEmpty = null))
                }
            }
        }
    }

    /**
     * Both create and prepare return true, so the system menus stay as they are.
     * onActionItemClicked returns false, so the field still performs the chosen item itself, after
     * the clip may have been rewritten.
     */
    private inner class ActionModeCallbackInterceptor : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem?): Boolean {

            val data = clipboardManager.primaryClip
            if (item != null && data != null) {
                val itemId = item.itemId
                // Plain paste, paste as plain text and replace all count as pastes.
                if (itemId == android.R.id.paste || itemId == android.R.id.pasteAsPlainText || itemId == android.R.id.replaceText) {
                    // Only the second clip item is kept as plain text
                    if (clipboardManager.primaryClip!!.itemCount > 1) {
                        val label = clipboardManager.primaryClip!!.description.label
                        val clipData = ClipData.newPlainText(label, clipboardManager.primaryClip!!.getItemAt(1).text)
                        clipboardManager.setPrimaryClip(clipData)
                    }
                    // The paste flag is set for any of these items, whatever the clip's item
                    // count.
                    isHasTextFromClipboard = true
                }
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            Timber.tag(TAG).d("ActionModeCallbackInterceptor onDestroyActionMode mode: $mode")
        }
    }

    companion object {
        const val TAG = "Chat/Input"
        private const val EMPTY_STRING = ""
        /**
         * Matches a text that ends in an open mention: a lone '@' at the start or after
         * whitespace, or an '@' at the start or after whitespace followed by characters ending in
         * something other than whitespace, punctuation or '@'. The lazy middle part can span
         * spaces.
         */
        const val MENTIONS_REGEXP = "^@\$|^@.*?[^\\p{Space}\\p{Punct}@]\$|\\s@\$|\\s@.*?[^\\p{Space}\\p{Punct}@]\$"
        /**
         * '@' followed by eleven digits anywhere in the text. It also matches the first eleven
         * digits of a longer run.
         */
        private const val MENTIONS_MSISDN_REGEXP = "@\\d{11}"
        private const val MENTIONS_SYMBOL = '@'
        private const val ALL_MENTIONS_SCOPE = "@all"
    }
}
