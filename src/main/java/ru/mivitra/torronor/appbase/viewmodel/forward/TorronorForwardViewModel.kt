/*
 * Runs a message-forwarding flow whose source data comes from Intent extras. The view reports a
 * picked chat, contact or chat list, and the model posts a Confirm… state to states. After the
 * user confirms, an onConfirmed… call posts a Forward… state that carries the payload. Most
 * selection steps branch on whether the intent held a list of messages, giving multi-message
 * states with a count, or a single message, giving states with a URI and a content type derived
 * from the type extra. ChatInteractor lookups run on the io scheduler, so results go out through
 * postValue, and their subscriptions sit in one CompositeDisposable cleared with the ViewModel.
 */
package ru.mivitra.torronor.appbase.viewmodel.forward

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainMentionsScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.component.domain.interactor.message.ForwardingMessageContentDto
import ru.mivitra.feature.chat.domain.message.REGEX_STICKER
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.interactors.ChatInteractor
import ru.mivitra.torronor.core.dto.contact.ContactId
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType

import timber.log.Timber

class TorronorForwardViewModel(
    private val intent: Intent,
    private val chatInteractor: ChatInteractor,
    private val contactsProvider: ContactsProvider
) : ViewModel() {

    /**
     * Single output channel for the screen; every public entry point ends by posting exactly one
     * state here, either directly or from an Rx callback.
     */
    val states: MutableLiveData<TorronorForwardViewState> by lazy { MutableLiveData() }

    /**
     * The lazy extras below are read from the intent on first access; since the intent is fixed at
     * construction, each value stays the same for the ViewModel's lifetime. A missing long extra
     * yields the default -1.
     */
    private val forwardMessageId by lazy {
        intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_ID", -1)
    }
    private val forwardMessageChatId by lazy {
        intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_CHAT_ID", -1)
    }
    private val forwardMessageIndex by lazy {
        intent.getLongExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_INDEX", -1)
    }
    /**
     * A missing list extra becomes an empty list, and emptiness is what selects the single-message
     * paths throughout this class.
     */
    private val forwardMessages by lazy {
        intent.getParcelableArrayListExtra<ForwardingMessageContentDto>("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGES_LIST")
            ?: arrayListOf()
    }

    /**
     * May be null; the single-message confirm handlers then fall back to parsing the body extra as
     * a URI.
     */
    private val forwardUri by lazy {
        intent.data
    }
    private val forwardMessageType by lazy {
        intent.getStringExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_TYPE")
    }
    private val forwardMessageBody by lazy {
        intent.getStringExtra("ru.mivitra.torronor.EXTRA_FORWARD_MESSAGE_BODY")
    }


    /**
     * Kept as a raw Serializable and only compared against DomainMentionsScope.NONE in
     * isMessageWithMentionsContentType.
     */
    private val forwardMessageMentionsScope by lazy {
        intent.getSerializableExtra("ru.mivitra.torronor.EXTRA_FORWARD_MENTION_SCOPE")
    }

    private val disposables = CompositeDisposable()

    /**
     * Clearing drops pending getChatInfo / getChatIdByContactId subscriptions, so their callbacks
     * cannot post states after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun onSelectedChat(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on selected chat (chatId = $chatId)")
        // The chat info lookup gates the confirm step: on failure an ErrorState is posted instead
        // of a confirmation. Both subscribe and observe use io, so the callbacks run off the main
        // thread and must use postValue.
        chatInteractor.getChatInfo(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag("TAG_FORWARD").e(it)
                    states.postValue(
                        TorronorForwardViewState.ErrorState(R.string.error)
                    )
                },
                onSuccess = {
                    Timber.tag("TAG_FORWARD")
                        .d("view model (torronor forward) -> on success on selected chat (chatId = ${it.chatId})")
                    if (forwardMessages.isEmpty()) {
                        handleConfirmChatState(chatId, it)
                    } else {
                        handleConfirmChatMultiMessagesState(chatId)
                    }
                }
            )
            .addTo(disposables)
    }

    private fun handleConfirmChatState(chatId: Long, chatInfo: ChatInfo) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> handleConfirmChatState() forwardMessageType: $forwardMessageType")
        // The message URI is intent.data if present, otherwise the body string parsed as a URI, so
        // plain text, tel: or http links in the body can still be classified below.
        val messageUri = forwardUri ?: Uri.parse(forwardMessageBody)
        // Maps the type string to a content type. IMAGE, AUDIO and VIDEO match MessageContentType
        // names; BINARY becomes DOCUMENT; UNDEFINED is inferred from the URI. Any other string,
        // including a missing extra, gives null.
        val messageType = when (forwardMessageType) {
            MessageContentType.IMAGE.toString() -> {
                MessageContentType.IMAGE
            }
            MessageContentType.AUDIO.toString() -> {
                MessageContentType.AUDIO
            }
            MessageContentType.VIDEO.toString() -> {
                MessageContentType.VIDEO
            }
            MessageFileType.BINARY.toString() -> {
                MessageContentType.DOCUMENT
            }
            MessageFileType.UNDEFINED.toString() -> {
                getUndefinedMessageContentType(messageUri)
            }
            else -> null
        }
        states.postValue(
            TorronorForwardViewState.ConfirmChatState(chatId, messageUri, messageType)
        )
    }

    private fun handleConfirmChatMultiMessagesState(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> handleConfirmChatMultiMessagesState() " +
                    "forwardMessageType: $forwardMessageType")
        // Multi-message confirmation carries only the count and the MESSAGES_LIST marker, not the
        // messages themselves; they are attached later in ForwardMultiMessagesState.
        states.postValue(
            TorronorForwardViewState.ConfirmChatMultiMessageState(chatId,
                forwardMessages.size,
                MessageContentType.MESSAGES_LIST)
        )
    }

    fun onConfirmedChat(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on confirmed chat (chatId = $chatId)")
        // Passes the raw intent values, so forwardUri may be null and the id, chat id and index
        // fields may be -1 when their extras were absent.
        states.postValue(
            TorronorForwardViewState.ForwardState(chatId, forwardUri, forwardMessageId,
                forwardMessageChatId, forwardMessageIndex, forwardMessageBody)
        )
    }

    fun onConfirmedMultiMessagesChat(chatId: Long) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on confirmed chat (chatId = $chatId)")
        states.postValue(
            TorronorForwardViewState.ForwardMultiMessagesState(chatId, forwardMessages)
        )
    }

    fun onConfirmedChatList(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on confirmed chatList (chatList = ${chatList.size})")
        if (intent == null) {
            states.postValue(
                TorronorForwardViewState.ErrorState(R.string.error)
            )
            return
        }

        // Unlike ForwardState, this state carries no message body; only the URI and message
        // coordinates are forwarded to each chat in the list.
        states.postValue(
            TorronorForwardViewState.ForwardToListState(
                chatList,
                forwardUri,
                forwardMessageId,
                forwardMessageChatId,
                forwardMessageIndex
            )
        )
    }

    fun onConfirmedChatListMultiple(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on confirmed ChatListMultiple (chatList = ${chatList.size})")
        if (intent == null) {
            states.postValue(
                TorronorForwardViewState.ErrorState(R.string.error)
            )
            return
        }

        // Passes the whole message list plus the source chat id, with no per-message type
        // resolution.
        states.postValue(
            TorronorForwardViewState.ForwardMultipleToListState(
                chatList, forwardMessages, forwardMessageChatId
            )
        )
    }

    fun onSelectedContact(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on selected contact(contactId = $contactId)")
        // Contact selection needs no lookup yet; the contact is only resolved to a chat id after
        // confirmation, in onConfirmedContact.
        if (forwardMessages.isEmpty()) {
            handleConfirmContactState(contactId)
        } else {
            handleConfirmContactMultiMessagesState(contactId)
        }
    }

    fun onSendToChatList(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("view model (internal forward) -> onSendToChatList (chatId = $chatList)")
        if (forwardMessages.isEmpty()) {
            handleConfirmChatListState(chatList)
        } else {
            handleConfirmChatListMultipleState(chatList)
        }
    }

    fun onSendToChatListMultiple(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("view model (internal forward) -> onSendToChatListMultiple (chatId = $chatList)")
        // Always takes the multi-message confirmation, even when forwardMessages is empty, in
        // which case the posted count is 0.
        handleConfirmChatListMultipleState(chatList)
    }

    private fun handleConfirmContactState(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("TorronorForwardViewModel (handleConfirmContactState) -> messages: ${forwardMessages.size}")

        val messageUri = forwardUri ?: Uri.parse(forwardMessageBody)
        // Same type mapping as in handleConfirmChatState, written as a subject-less when. A null
        // forwardMessageType matches no branch and gives null.
        val messageType = when {
            forwardMessageType == MessageContentType.IMAGE.toString() -> {
                MessageContentType.IMAGE
            }
            forwardMessageType == MessageContentType.AUDIO.toString() -> {
                MessageContentType.AUDIO
            }
            forwardMessageType == MessageContentType.VIDEO.toString() -> {
                MessageContentType.VIDEO
            }
            forwardMessageType == MessageFileType.BINARY.toString() -> {
                MessageContentType.DOCUMENT
            }
            forwardMessageType == MessageFileType.UNDEFINED.toString() -> {
                getUndefinedMessageContentType(messageUri)
            }
            else -> null
        }

        states.postValue(
            TorronorForwardViewState.ConfirmContactState(contactId, messageUri, messageType)
        )
    }

    private fun handleConfirmContactMultiMessagesState(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> handleConfirmContactMultiMessagesState() " +
                    "forwardMessageType: $forwardMessageType")
        states.postValue(
            TorronorForwardViewState.ConfirmContactMultiMessagesState(contactId,
                forwardMessages.size,
                MessageContentType.MESSAGES_LIST)
        )
    }

    private fun handleConfirmChatListState(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("TO DIALOG -> handleConfirmChatListState() type: $forwardMessageType")
        // Same URI fallback and type mapping as the single-chat case, applied once for the whole
        // chat list.
        val messageUri = forwardUri ?: Uri.parse(forwardMessageBody)
        val messageType = when (forwardMessageType) {
            MessageContentType.IMAGE.toString() -> {
                MessageContentType.IMAGE
            }
            MessageContentType.AUDIO.toString() -> {
                MessageContentType.AUDIO
            }
            MessageContentType.VIDEO.toString() -> {
                MessageContentType.VIDEO
            }
            MessageFileType.BINARY.toString() -> {
                MessageContentType.DOCUMENT
            }
            MessageFileType.UNDEFINED.toString() -> {
                getUndefinedMessageContentType(messageUri)
            }
            else -> null
        }
        states.postValue(
            TorronorForwardViewState.ConfirmChatListState(chatList, messageUri, messageType)
        )
    }

    private fun handleConfirmChatListMultipleState(chatList: ArrayList<ChatInfoDto>) {
        Timber.tag("TAG_FORWARD")
            .d("TO DIALOG -> handleConfirmChatListMultipleState() size: ${forwardMessages.size}")
        states.postValue(
            TorronorForwardViewState.ConfirmChatListMultiMessagesState(chatList,
                forwardMessages.size,
                MessageContentType.MESSAGES_LIST)
        )
    }

    // Guesses the content type of an untyped message from the shape of its URI
    private fun getUndefinedMessageContentType(uri: Uri?): MessageContentType {
        // Defaults to TEXT. A null URI skips all checks, so it stays TEXT even when mentions are
        // present.
        var messageContentType = MessageContentType.TEXT
        if (uri != null) {
            when {
                uri.toString().startsWith("tel:", true) -> {
                    return MessageContentType.CONTACT
                }
                uri.toString().matches(REGEX_STICKER) -> {
                    return MessageContentType.STICKER
                }
                uri.toString().startsWith("http://maps", true) -> {
                    return MessageContentType.MAP
                }
                uri.toString().startsWith("http://", true) -> {
                    return MessageContentType.URL
                }
                uri.toString().startsWith("https://", true) -> {
                    return MessageContentType.URL
                }
                // Reached only when the URI matches none of the patterns above, so a link or
                // sticker with mentions keeps its link or sticker type.
                isMessageWithMentionsContentType() -> {
                    messageContentType = MessageContentType.TEXT_WITH_MENTIONS
                }
            }
        }
        return messageContentType
    }

    private fun isMessageWithMentionsContentType(): Boolean {
        // A missing mention-scope extra reads as null, which is not equal to NONE, so it also
        // counts as a message with mentions.
        return forwardMessageMentionsScope != DomainMentionsScope.NONE
    }

    fun onConfirmedContact(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> on confirmed contact (contactId = $contactId)")
        // The contact is turned into a chat id on the io scheduler; the resulting id, not the
        // contact, becomes the target chat of ForwardState.
        chatInteractor.getChatIdByContactId(contactId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag("TAG_FORWARD").e(it)
                    handleErrorConfirmedContact(it)
                },
                onSuccess = {
                    states.postValue(
                        TorronorForwardViewState.ForwardState(
                            it,
                            forwardUri,
                            forwardMessageId,
                            forwardMessageChatId,
                            forwardMessageIndex,
                            forwardMessageBody)
                    )
                }
            )
            .addTo(disposables)
    }

    fun onConfirmedContactMultiMessages(contactId: ContactId) {
        Timber.tag("TAG_FORWARD")
            .d("view model (torronor forward) -> onConfirmedContactMultiMessages (contactId = $contactId)")
        // Same contact-to-chat lookup as onConfirmedContact, but the success state carries the
        // full forwardMessages list.
        chatInteractor.getChatIdByContactId(contactId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.tag("TAG_FORWARD").e(it)
                    handleErrorConfirmedContact(it)
                },
                onSuccess = {
                    states.postValue(
                        TorronorForwardViewState.ForwardMultiMessagesState(it, forwardMessages)
                    )
                }
            )
            .addTo(disposables)
    }

    private fun handleErrorConfirmedContact(throwable: Throwable) {
        // A BadRequest failure gets its own error string; every other failure, including
        // unexpected exception types, falls back to the generic opening-chat error.
        if (throwable is TorronorException.BadRequest) {
            states.postValue(
                TorronorForwardViewState.ErrorState(R.string.error_opening_chat_withyou)
            )
        } else {
            states.postValue(
                TorronorForwardViewState.ErrorState(R.string.error_opening_chat)
            )
        }
    }
}
