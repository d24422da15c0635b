/*
 * Runs the forward and share flow. The activity hands its starting intent to a
 * TorronorForwardViewModel. It also acts as both the chats list navigator and the contacts list
 * navigator, so picking a chat, a contact or a list of chats goes back to that view model. The
 * view model answers with view states, which initReducer observes and render dispatches. Confirm
 * states open a dialog whose yes callback calls the matching onConfirmed method, Forward states
 * navigate to the main screen with the forward data, and the error state only shows a toast.
 */
package ru.mivitra.torronor.appbase.ui.forward

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.mivitra.android.chat.stickerpack.api.StickersDataSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.navigation.ChatsListNavigator
import ru.mivitra.contactlist.api.navigation.ContactsListNavigator
import ru.mivitra.torronor.appbase.common.showLongToast
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.viewmodel.forward.TorronorForwardViewModel
import ru.mivitra.torronor.appbase.viewmodel.forward.TorronorForwardViewState
import ru.mivitra.torronor.core.dto.contact.ContactId
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

/**
 * [ForwardActivity] для системы Torronor.
 */
class TorronorForwardActivity : ForwardActivity(), ChatsListNavigator, ContactsListNavigator {

    /**
     * The view model is created on first access, which is initReducer during onCreate, so
     * parametersOf passes the intent the activity holds at that moment. Koin's getViewModel ties
     * the instance to this activity's view model store, so after recreation the existing instance
     * comes back and its parameters are not used again. NONE adds no locking, so this holds only
     * while every access comes from one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TorronorForwardViewModel> {
            parametersOf(intent)
        }
    }

    /**
     * Injected lazily from Koin and passed unchanged to every confirmation dialog below.
     */
    private val stickersDataSource by inject<StickersDataSource>()

    /**
     * Keys for extras of the starting intent. This class reads none of them itself; the whole
     * intent goes to the view model through parametersOf.
     */
    companion object {
        /**
         * Ключ экстры. Содержит в себе данные о типе пересылки.
         */
        const val EXTRA_FORWARD_TYPE = "ru.mivitra.torronor.EXTRA_FORWARD_TYPE"

        /**
         * Ключ экстры. Содержит в себе данные о [MessageType] пересылаемого сообщения.
         */
        const val EXTRA_FORWARD_MESSAGE_TYPE = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_TYPE"

        /**
         * Ключ экстры. Содержит в себе данные о ID пересылаемого сообщения.
         */
        const val EXTRA_FORWARD_MESSAGE_ID = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID"

        /**
         * Ключ экстры. Содержит в себе данные о ID чата пересылаемого сообщения.
         */
        const val EXTRA_FORWARD_MESSAGE_CHAT_ID =
            "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID"

        /**
         * Ключ экстры. Содержит в себе данные о уникальном индексе пересылаемого сообщения.
         */
        const val EXTRA_FORWARD_MESSAGE_INDEX =
            "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX"

        /**
         * Ключ экстры. Содержит в себе список пересылаемых сообщений.
         */
        const val EXTRA_FORWARD_MESSAGES_LIST = "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST"

        /**
         * Ключ экстры. Содержит в себе данные о теле пересылаемого сообщения.
         */
        const val EXTRA_FORWARD_MESSAGE_BODY =
            "ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY"

        const val EXTRA_FORWARD_MENTION_SCOPE =
            "ru.mivitra.torronor.EXTRA_FORWARD_MENTION_SCOPE"

        /**
         * Ключ экстры для одиночной пересылки.
         */
        const val EXTRA_FORWARD_SINGLE_TYPE = "ru.mivitra.torronor.EXTRA_FORWARD_SINGLE_TYPE"

        /**
         * Ключ экстры для множественной пересылки.
         */
        const val EXTRA_FORWARD_MULTIPLE_TYPE = "ru.mivitra.torronor.EXTRA_FORWARD_MULTIPLE_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first, as Android requires, before the observer is registered and any state can be
        // rendered.
        super.onCreate(savedInstanceState)
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> on create")
        val starter = intent
        // Logs only the standard share extra Intent.EXTRA_STREAM. The safe call and a missing
        // extra both log null rather than failing.
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> startActivity() url: %s", starter?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        initReducer()
    }

    /**
     * Инициализация обработчика состояний [TorronorForwardViewModel].
     */
    private fun initReducer() {
        with(viewModel) {
            // The guard keeps at most one observer on states, so each emitted state is rendered
            // once and not once per registration.
            if (!states.hasObservers()) {
                // The observer is bound to this activity's lifecycle. It receives values only
                // while the activity is at least started, and it gets the latest value when it
                // becomes active, so a state set before start is still rendered. It ignores its
                // argument and reads states.value, which at dispatch time is that same latest
                // value.
                states.observe(
                    this@TorronorForwardActivity,
                    Observer { render(states.value) },
                )
            }
        }
    }

    /**
     * Обработчик состояний [TorronorForwardViewModel].
     */
    private fun render(state: TorronorForwardViewState?) {
        Timber.tag("TAG_FORWARD").i("render (torronor forward) -> ${state?.javaClass?.simpleName}")
        // The when has no else branch, so a null state, which states.value allows, renders nothing
        // beyond the log line.
        when (state) {
            is TorronorForwardViewState.ErrorState ->
                renderErrorState(state)
            is TorronorForwardViewState.ForwardState ->
                renderForwardState(state)
            is TorronorForwardViewState.ForwardMultiMessagesState ->
                renderForwardMultiMessagesState(state)
            is TorronorForwardViewState.ForwardToListState ->
                renderForwardToListState(state)
            is TorronorForwardViewState.ForwardMultipleToListState ->
                renderForwardMultipleToListState(state)
            is TorronorForwardViewState.ConfirmChatState ->
                renderConfirmChatState(state)
            is TorronorForwardViewState.ConfirmChatMultiMessageState ->
                renderConfirmChatMultiMessageState(state)
            is TorronorForwardViewState.ConfirmChatListState ->
                renderConfirmChatListState(state)
            is TorronorForwardViewState.ConfirmChatListMultiMessagesState ->
                renderConfirmChatListMultiMessagesState(state)
            is TorronorForwardViewState.ConfirmContactState ->
                renderConfirmContactState(state)
            is TorronorForwardViewState.ConfirmContactMultiMessagesState ->
                renderConfirmContactMultiMessagesState(state)
        }
    }

    /**
     * Called from the contacts list. Tapping a contact picks it as the forward target instead of
     * opening a profile.
     */
    override fun openContactProfileScreen(contactId: ContactId) {
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> open contact profile screen (contactId = $contactId)")
        viewModel.onSelectedContact(contactId)
    }

    /**
     * Only logs. Asking for chat details does nothing in the forward flow.
     */
    override fun openChatDetailsScreen(chatId: Long) {
        // Not implemented for now
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> open chat details screen (chatId = $chatId)")
    }

    override fun openSearchScreen() {
        // Not implemented for now
    }

    /**
     * Tapping a chat picks it as the single forward target. The view model chooses the next state.
     */
    override fun openChatScreen(chatId: Long) {
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> open chat screen (chatId = $chatId)")
        viewModel.onSelectedChat(chatId)
    }

    /**
     * Sends the chats picked in list mode to onSendToChatList. sendListShareMultiple below takes
     * the same path when several messages are being forwarded.
     */
    override fun sendListShare(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> send to list share (chatId = $chatList)")
        viewModel.onSendToChatList(chatList)
    }

    override fun sendListShareMultiple(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD").i("activity (torronor forward) -> send to list share multiple (chatId = $chatList)")
        viewModel.onSendToChatListMultiple(chatList)
    }

    private fun renderErrorState(state: TorronorForwardViewState.ErrorState) {
        // resIdText is a string resource id shown as a long toast. The activity stays open and no
        // navigation happens.
        showLongToast(state.resIdText)
    }

    /**
     * Every navigation from this activity restarts the main screen. Main receives the target chat
     * together with the source message's id, chat, index and body.
     */
    private fun renderForwardState(state: TorronorForwardViewState.ForwardState) {
        navigator.navigate(
            Destination.MainWithForwardIntent(
                isRestart = true,
                chatId = state.chatId,
                forwardMessageId = state.forwardMessageId,
                forwardMessageChatId = state.forwardMessageChatId,
                forwardMessageIndex = state.forwardMessageIndex,
                forwardMessageBody = state.forwardMessageBody
            )
        )
    }

    /**
     * Works like renderForwardState but carries the list of forwarded messages instead of one
     * message's id, index and body.
     */
    private fun renderForwardMultiMessagesState(state: TorronorForwardViewState.ForwardMultiMessagesState) {
        navigator.navigate(
            Destination.MainWithForwardMultiMessagesIntent(
                isRestart = true,
                chatId = state.chatId,
                forwardingMessages = state.forwardingMessages
            )
        )
    }

    /**
     * Forwards one message to many chats. chatList takes the place of chatId, and, unlike
     * renderForwardState, no message body is passed.
     */
    private fun renderForwardToListState(state: TorronorForwardViewState.ForwardToListState) {
        navigator.navigate(
            Destination.MainWithForwardToListIntent(
                isRestart = true,
                chatList = state.chatList,
                forwardMessageId = state.forwardMessageId,
                forwardMessageChatId = state.forwardMessageChatId,
                forwardMessageIndex = state.forwardMessageIndex
            )
        )
    }

    /**
     * Forwards many messages to many chats. It passes the source chat id together with
     * forwardingMessages, with no per-message id or index.
     */
    private fun renderForwardMultipleToListState(state: TorronorForwardViewState.ForwardMultipleToListState) {
        navigator.navigate(
            Destination.MainWithForwardMultipleToListIntent(
                isRestart = true,
                chatList = state.chatList,
                forwardMessageChatId = state.forwardMessageChatId,
                forwardingMessages = state.forwardingMessages
            )
        )
    }

    private fun renderConfirmChatState(state: TorronorForwardViewState.ConfirmChatState) {
        Timber.tag("TAG_FORWARD").d("TorronorForwardActivity -> renderConfirmChatState")
        // The yes callback captures state.chatId now, so confirming acts on the chat from this
        // state even if later states arrive. Declining clears the chats list's shared
        // isShowReadyButton flag, and writes only when the flag is true, so a false or null value
        // is left untouched.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = state.uri,
            type = state.type,
            callback = { viewModel.onConfirmedChat(state.chatId) },
            callbackNo = {
                Timber.tag("TAG_FORWARD").d("callback NO")
                if (ChatsListFragment.isShowReadyButton.value == true)
                    ChatsListFragment.isShowReadyButton.value = false
            }
        )
    }

    private fun renderConfirmChatMultiMessageState(state: TorronorForwardViewState.ConfirmChatMultiMessageState) {
        Timber.tag("TAG_FORWARD").d("TorronorForwardActivity -> renderConfirmChatState")
        // The dialog gets the message count as its uri: with state.size 3 it receives
        // Uri.parse("3"). Yes calls onConfirmedMultiMessagesChat with the captured chat id, and no
        // behaves as in renderConfirmChatState.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = Uri.parse(state.size.toString()),
            type = state.type,
            callback = { viewModel.onConfirmedMultiMessagesChat(state.chatId) },
            callbackNo = {
                Timber.tag("TAG_FORWARD").d("callback NO")
                if (ChatsListFragment.isShowReadyButton.value == true)
                    ChatsListFragment.isShowReadyButton.value = false
            }
        )
    }

    private fun renderConfirmChatListState(state: TorronorForwardViewState.ConfirmChatListState) {
        Timber.tag("TAG_FORWARD").d("TorronorForwardActivity -> renderConfirmChatListState uri: %s", state.uri)

        // Declining here sets isShowReadyButton to true, unlike the single chat dialogs, which
        // only clear it. After a declined list confirmation the flag is always on.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = state.uri,
            type = state.type,
            callback = { viewModel.onConfirmedChatList(state.chatList) },
            callbackNo = {
                Timber.tag("TAG_FORWARD").d("callback NO")
                ChatsListFragment.isShowReadyButton.value = true
            }
        )
    }

    private fun renderConfirmChatListMultiMessagesState(state: TorronorForwardViewState.ConfirmChatListMultiMessagesState) {
        Timber.tag("TAG_FORWARD").d("TorronorForwardActivity -> renderConfirmChatListMultipleState chatlistSize: %s", state.chatList.size)

        // Combines the count-as-uri of renderConfirmChatMultiMessageState with the list dialog's
        // decline rule, which sets isShowReadyButton to true. Yes confirms the captured chatList
        // through onConfirmedChatListMultiple.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = Uri.parse(state.size.toString()),
            type = state.type,
            callback = { viewModel.onConfirmedChatListMultiple(state.chatList) },
            callbackNo = {
                Timber.tag("TAG_FORWARD").d("callback NO")
                ChatsListFragment.isShowReadyButton.value = true
            }
        )
    }

    private fun renderConfirmContactState(state: TorronorForwardViewState.ConfirmContactState) {
        // No callbackNo is passed, so declining a contact confirmation leaves the chats list ready
        // button as it is.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = state.uri,
            type = state.type,
            callback = { viewModel.onConfirmedContact(state.contactId) },
        )
    }

    private fun renderConfirmContactMultiMessagesState(state: TorronorForwardViewState.ConfirmContactMultiMessagesState) {
        // The multi-message form of the contact dialog. The message count goes in as the uri, and,
        // as with the single contact dialog, no decline callback is set, so only yes reaches the
        // view model.
        binding.dialog.create(
            isForward = true,
            stickersDataSource = stickersDataSource,
            uri = Uri.parse(state.size.toString()),
            type = state.type,
            callback = { viewModel.onConfirmedContactMultiMessages(state.contactId) },
        )
    }
}
