/*
 * Drives the chat list screen as an MVI view model: act turns each intent into a stream of
 * actions, reduce folds those actions into ChatsListState, and publishSubscription turns chat
 * creation outcomes into one-off events. Alongside that loop it keeps a live session subscription,
 * so forwarded messages can be stamped with the user's own number. It can also fetch one chat's
 * info into LiveData. Forwarding copies a message once per destination chat and hands the copies
 * to the send queue. Forwarding depends on the session having arrived first; until then every copy
 * is dropped. All subscriptions are released in onCleared.
 */
package ru.mivitra.chatslist.presentation

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageChannel
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.chatslist.domain.ChatsListInteractor
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction
import ru.mivitra.chatslist.presentation.mvi.ChatsListIntent
import ru.mivitra.chatslist.presentation.mvi.ChatsListState
import ru.mivitra.chatslist.presentation.mvi.ChatsListSubscription
import ru.mivitra.chatslist.validators.FileSizeValidator
import ru.mivitra.component.domain.interactor.message.sendqueue.EnqueuedMessageDto
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.shared.android.mvi.rx.MviViewModel
import timber.log.Timber

class ChatsListViewModel(
    private val interactor: ChatsListInteractor,
    private val sessionProvider: UserSessionProvider,
    private val queuedMessageDispatcher: QueuedMessageDispatcher,
    private val fileSizeValidator: FileSizeValidator,
    private val messageParser: MessageParser,
    val chatListAdapterFactory: ChatListAdapterFactory,
    private val showOnlyHumanChats: Boolean,
) : MviViewModel<ChatsListIntent, ChatsListAction, ChatsListState, ChatsListSubscription>(
    ChatsListState()
) {
    /**
     * Holds the enqueue subscriptions, which are started and then forgotten; the two nullable
     * fields below hold one replaceable subscription each, so starting a new one cancels the old
     * one.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var sessionInfoDataSourceDisposable: Disposable? = null
    private var chatInfoDataSourceDisposable: Disposable? = null
    /**
     * Latest session, read synchronously when forwarding; it stays null until the first emission
     * from the session provider.
     */
    private val sessionInfo = MutableLiveData<SessionInfo>()
    /**
     * Pairs the mapped chat with the isChecked flag passed to getChat, so the observer gets both
     * together.
     */
    val chatInfoPresentationModel = MutableLiveData<Pair<ChatListPresentationModel, Boolean>>()

    /**
     * Starts the session subscription at construction, so the session has a chance to arrive
     * before any forward is requested.
     */
    init {
        getSessionInfo()
    }

    /**
     * Disposes only if still active, and always nulls the field, so calling it twice or before any
     * subscription does nothing.
     */
    private fun clearSessionInfoDataSource() =
        sessionInfoDataSourceDisposable
            ?.takeUnless { it.isDisposed }
            ?.dispose()
            .also { sessionInfoDataSourceDisposable = null }

    private fun clearChatInfoDataSource() =
        chatInfoDataSourceDisposable
            ?.takeUnless { it.isDisposed }
            ?.dispose()
            .also { chatInfoDataSourceDisposable = null }

    /**
     * Cancels any request still in flight, so only the most recent chatId's result reaches the
     * LiveData. A null chat info is ignored and errors are only logged.
     */
    fun getChat(chatId: Long, isChecked: Boolean) {
        clearChatInfoDataSource()

        chatInfoDataSourceDisposable = interactor.getChatInfo(chatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "error")
                },
                onSuccess = {
                    Timber.d("new chat info: ---> $it")
                    it ?: return@subscribeBy
                    chatInfoPresentationModel.value = Pair(it.toChatListPresentationModel(), isChecked)
                }
            )
    }

    /**
     * For CreatePrivateChat, ChatCreationStarted is emitted first; the created result is delayed
     * by 500 ms before ChatCreationSucceed, and a failure becomes ChatCreationFailed carrying the
     * contact so it can be retried or shown.
     */
    override fun act(
        state: ChatsListState,
        intent: ChatsListIntent,
    ): Observable<ChatsListAction> =
        when (intent) {
            // ChatsLoadingStarted comes first, then one ChatsLoadingSucceed per emitted list. An
            // error is turned into ChatsLoadingFailed, after which onErrorReturn ends this stream.
            ChatsListIntent.LoadChats -> interactor.getAllChatsPresentationModels(showOnlyHumanChats)
                .asFlowSource(ChatsListIntent.LoadChats::class)
                .map<ChatsListAction> { ChatsListAction.ChatsLoadingSucceed(it) }
                .startWith(ChatsListAction.ChatsLoadingStarted)
                .onErrorReturn { ChatsListAction.ChatsLoadingFailed(it) }
            is ChatsListIntent.CreatePrivateChat -> interactor.createPrivateChat(intent.contact)
                .toObservable()
                .delay(500, TimeUnit.MILLISECONDS)
                .map<ChatsListAction> { ChatsListAction.ChatCreationSucceed(it) }
                .startWith(ChatsListAction.ChatCreationStarted)
                .onErrorReturn { ChatsListAction.ChatCreationFailed(it, intent.contact) }
        }

    /**
     * The Started action clears any old error, so Succeed does not need to. Failed keeps the
     * previous payload, so stale chats stay visible next to the error.
     */
    override fun reduce(oldState: ChatsListState, action: ChatsListAction): ChatsListState =
        when (action) {
            ChatsListAction.ChatsLoadingStarted -> oldState.copy(
                isChatsLoading = true,
                error = null,
            )
            is ChatsListAction.ChatsLoadingSucceed -> oldState.copy(
                isChatsLoading = false,
                payload = action.chats,
            )
            is ChatsListAction.ChatsLoadingFailed -> oldState.copy(
                isChatsLoading = false,
                error = action.error,
            )
            // The creation actions only toggle isChatCreating; the created chat id and the error
            // reach the view through publishSubscription, not through state. Any other action also
            // resets the flag.
            ChatsListAction.ChatCreationStarted -> oldState.copy(
                isChatCreating = true,
            )
            is ChatsListAction.ChatCreationSucceed -> oldState.copy(
                isChatCreating = false,
            )
            is ChatsListAction.ChatCreationFailed -> oldState.copy(
                isChatCreating = false,
            )
            else -> oldState.copy(
                isChatCreating = false,
            )
        }

    /**
     * Emits one-shot events only for chat creation outcomes; every other action falls through to
     * the base class behaviour.
     */
    override fun publishSubscription(state: ChatsListState, action: ChatsListAction) =
        when (action) {
            is ChatsListAction.ChatCreationSucceed -> {
                ChatsListSubscription.ChatCreationSucceed(action.chatId)
            }
            is ChatsListAction.ChatCreationFailed -> {
                ChatsListSubscription.ChatCreationFailed(
                    error = action.error,
                    contact = action.contact,
                )
            }
            else -> super.publishSubscription(state, action)
        }

    /**
     * Disposes the queued sends and both replaceable subscriptions before the base class cleanup.
     */
    override fun onCleared() {
        disposables.dispose()
        clearSessionInfoDataSource()
        clearChatInfoDataSource()
        super.onCleared()
    }

    /**
     * Builds one queued copy per destination chat. Destinations whose mapping returns null are
     * left out, and the resulting list, even if empty, is still passed to the dispatcher.
     */
    fun forwardMessage(message: Message, originalMessage: Message?, chats: List<ChatInfoDto>) {
        Timber.tag("CHATSLIST/VM/FWD").d("forwardMessage \"${message.body}\"")
        val messagesToSend = chats
            .mapNotNull { destinationChatInfo ->
                mapForwardedMessageToEnqueuedDto(
                    originalMessage = message,
                    originalChat = originalMessage,
                    destinationChatInfo = destinationChatInfo,
                )
            }

        enqueueMessageSending(messagesToSend)
    }

    /**
     * Send errors are swallowed by onErrorComplete. The subscription is tied to disposables, so it
     * is cancelled if the view model is cleared first.
     */
    private fun enqueueMessageSending(enqueuedMessageDto: List<EnqueuedMessageDto>) {
        queuedMessageDispatcher.enqueueMessages(enqueuedMessageDto)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribeBy()
            .addTo(disposables)
    }

    /**
     * Returns null when there is no session yet or the message fails the file size check. Both
     * depend only on the message, so either every destination is dropped or none is. isPrivate
     * marks PRIVATE destination chats.
     */
    private fun mapForwardedMessageToEnqueuedDto(
        originalMessage: Message,
        originalChat: Message?,
        destinationChatInfo: ChatInfoDto,
    ) = normalizeOutgoingMessage(originalMessage, destinationChatInfo)
        ?.takeUnless { isNotValidFileSize(originalMessage) }
        ?.let { forwardedMessage ->
            val isPrivate = destinationChatInfo.chatType == ChatType.PRIVATE
            EnqueuedMessageDto(
                forwardedMessage,
                null,
                originalChat,
                isPrivate,
            )
        }

    /**
     * A missing fileSize counts as 0, so a message without a file is validated as size 0.
     */
    private fun isNotValidFileSize(originalMessage: Message): Boolean {
        val size = originalMessage.fileSize ?: 0L
        return fileSizeValidator.validate(size).isError
    }

    private fun normalizeOutgoingMessage(
        originalMessage: Message,
        destinationChatInfo: ChatInfoDto,
    ): Message? {
        // Without a session the sender number is unknown, so nothing is produced.
        val session = sessionInfo.value ?: return null
        val ownMsisdn = session.msisdn
        // Only private chats have a single receiver; blank or missing numbers become empty
        val participantMsisdn = if (destinationChatInfo.chatType == ChatType.PRIVATE) {
            // For example, participants ["  ", "x"] give "" because the first entry is blank; a
            // null list also gives "".
            destinationChatInfo.participantsMsisdn?.firstOrNull()?.takeUnless { it.isBlank() }.orEmpty()
        } else {
            ""
        }
        // Clearing localId and setting a fresh timestamp make each copy a new outgoing message in
        // the destination chat. Marking the file as NEED_TO_UPLOAD means its file is uploaded
        // again.
        return originalMessage.copy(
            localId = null,
            chatId = destinationChatInfo.chatId,
            senderUserMsisdn = ownMsisdn,
            recipientUserMsisdn = participantMsisdn,
            channel = MessageChannel.IP,
            status = MessageStatus.OUTGOING,
            fileUploadStatus = MessageFileUploadStatus.NEED_TO_UPLOAD,
            postUnixTimestampInMs = System.currentTimeMillis(),
        )
    }

    /**
     * Writes only when the session differs from the current value, so observers are not notified
     * again for an equal session.
     */
    private fun getSessionInfo() {
        clearSessionInfoDataSource()
        sessionInfoDataSourceDisposable = sessionProvider.getSessionInfoAsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    if (sessionInfo.value == it) return@subscribeBy
                    sessionInfo.value = it
                }
            )
    }

    /**
     * Delegates to messageParser.parse with null as the first argument and the raw text; context
     * is not passed on.
     */
    fun parseMentionsMsisdnToNames(context: Context, message: String): Single<Spanned> {
        return messageParser.parse(null,
            message)
    }
}
