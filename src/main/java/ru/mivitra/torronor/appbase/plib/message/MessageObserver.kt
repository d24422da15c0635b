/*
 * Subscribes to the backend's chat event stream and routes each event: incoming messages are
 * acknowledged with the success code, and status updates go to the injected strategy. Every event
 * is then handed to the chat refresher as a completable. Nothing runs until messagesObserve() is
 * called, and calling it again replaces the previous subscription. dispose() ends it for good,
 * because a disposed CompositeDisposable also disposes anything added to it later.
 */
package ru.mivitra.torronor.appbase.plib.message

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.torronor.appbase.plib.chat.ChatRefresher
import ru.mivitra.torronor.appbase.utils.safeDispose

import timber.log.Timber

class MessageObserver(
        private val messageService: TorronorBackend.MessageService,
        private val messageProvider: MessageProvider,
        private val chatRefresher: ChatRefresher,
        private val chatInteractor: ChatInteractor,
        private val queuedFileInfoLoader: QueuedFileInfoLoader,
        private val handleStatusEventStrategy: HandleStatusEventStrategy,
        private val messageConfirmationSender: MessageConfirmationSender
) : Disposable {

    companion object {
        private const val TAG = "APP.MessageObserver"
    }

    private val messageObserveDisposable = CompositeDisposable()

    /**
     * Synchronized so that two concurrent calls cannot both clear and then both subscribe, which
     * would leave two live subscriptions.
     */
    @Synchronized
    fun messagesObserve(): MessageObserver =
            messageObserveDisposable.run {
                // clear() rather than dispose() drops the old subscription but keeps the container
                // usable for the new one.
                clear()
                // retry() sits before the handlers, so upstream errors resubscribe without limit.
                // An exception thrown by a handler, or a failed refresh completable, instead
                // reaches onError and ends observation until messagesObserve() is called again.
                messageService.messageObserve()
                        .subscribeOn(Schedulers.io())
                        .doOnNext {
                            Timber.tag(TAG).d("messageObserve(): new event in messageObserve $it")
                        }
                        .retry()
                        .doOnNext { event -> messageObserveOnNext(event) }
                        .flatMapCompletable { newMessage -> chatRefresher.refreshChatInfo(newMessage) }
                        .subscribeBy(
                                onError = { Timber.tag(TAG).e(it, "messageObserve(): onError") },
                                onComplete = { Timber.tag(TAG).w("messageObserve(): onComplete") }
                        )
                        .addTo(this)
                // Returns the observer itself so that the call can be chained.
                this@MessageObserver
            }

    override fun dispose() {
        messageObserveDisposable.safeDispose()
    }

    override fun isDisposed(): Boolean = messageObserveDisposable.isDisposed

    /**
     * Both null and 0 mean no file is attached.
     */
    private val Message.hasAttachedFile: Boolean
        get() = fileId != null && fileId != 0L

    /**
     * Returns null if either value is missing, so that two nullable values can be unpacked
     * together with one let.
     */
    private fun <A, B> pairIfNotNulls(a: A?, b: B?): Pair<A, B>? {
        if (a == null || b == null) return null
        return a to b
    }

    /**
     * Runs synchronously inside doOnNext, so for each event it finishes before refreshChatInfo is
     * subscribed for that event.
     */
    private fun messageObserveOnNext(event: ChatMessage.Event) = when (event) {
        is ChatMessage.Event.IncomingMessage -> handleIncomingMessageEvent(event)
        is ChatMessage.Event.UpdatedStatus -> handleStatusEventStrategy.update(event)
    }

    private fun handleIncomingMessageEvent(event: ChatMessage.Event.IncomingMessage) {
        messageConfirmationSender.send(event.confirm, MessageConfirmationSender.MSG_CONFIRMATION_SUCCESS_CODE)
    }

    /**
     * Queues a file info load only when the message has a non-zero file id and an SMSC id. A
     * missing sent timestamp is passed as 0.
     */
    private fun loadFileInfoIfAttached(message: Message) {
        if (!message.hasAttachedFile) return
        (message.smscMessageId to message.fileId)
                .run {
                    pairIfNotNulls<Long, Long>(first, second)?.let { (smscMessageId, fileId) ->
                        queuedFileInfoLoader.enqueue(
                                smsCenterMessageId = smscMessageId,
                                fileId = fileId,
                                currentDownloadStatus = message.fileDownloadStatus,
                                sentTimestampMs = message.sentUnixTimestampInMs ?: 0L
                        )
                    }
                }
    }

    private fun messageProviderInsertMessagesOnSuccess(
            insertedMessagesIds: List<Long>,
            event: ChatMessage.Event
    ) {
        // Exactly one inserted id counts as success. Zero or several ids send the failure code and
        // log the event through the format string.
        if (insertedMessagesIds.size == 1) {
            messageConfirmationSender.send(event.confirm, MessageConfirmationSender.MSG_CONFIRMATION_SUCCESS_CODE)
        } else {
            messageConfirmationSender.send(event.confirm, MessageConfirmationSender.MSG_CONFIRMATION_FAILURE_CODE)
            Timber.e(MessageConfirmationSender.ERROR_INSERT_MESSAGE_AND_SEND_CONFIRM, event)
        }
    }

}
