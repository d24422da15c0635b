/*
 * Loads pages of chat messages from the backend through a queue and stores them locally. Tasks
 * pushed into a subject flow through one pipeline, subscribed at construction, that runs up to
 * parallelTasksLimit tasks at once. Each task fetches a page, maps it to local messages, inserts
 * them newest index first and updates their reports. It then sends a delivered-status report for
 * each message and queues a file-info load for each attachment. A non-empty page also triggers an
 * unawaited refresh of the chat's last message and sorting timestamp.
 */
package ru.mivitra.component.domain.interactor.message.loader.messages

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatSortingProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.message.SendDeliveredStatusReportUseCase
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.component.domain.interactor.mappers.toLocalMessage
import ru.mivitra.component.domain.interactor.utils.RxLogging
import ru.mivitra.shared.utils.rx.actOnSuccess
import timber.log.Timber

class DefaultQueuedMessageLoader(
    private val messagesService: TorronorBackend.MessageService,
    private val messageProvider: MessageProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val chatSortingProvider: ChatSortingProvider,
    private val chatService: TorronorBackend.ChatService,
    private val queuedFileInfoLoader: QueuedFileInfoLoader,
    private val messagesBadgeCounter: BadgeCounterInteractor,
    private val parallelTasksLimit: Int,
    private val messageReportProvider: MessageReportProvider,
    private val sendDeliveredStatusReportUseCase: SendDeliveredStatusReportUseCase
) : QueuedMessageLoader, RxLogging {

    /**
     * Supplies the tag that the RxLogging helpers such as log and logError use.
     */
    override val rxLogTag: String
        get() = TAG

    /**
     * Tasks enqueued before the init subscription would be lost, but the subscription is made
     * during construction, so any caller sees a live queue.
     */
    private val loaderSubject: PublishSubject<MessageLoadTask> = PublishSubject.create()

    private val loadTaskObserver: Disposable

    init {
        // BUFFER holds every waiting task without bound. parallel splits tasks into
        // parallelTasksLimit rails, and flatMap with concurrency 1 lets each rail run one task at
        // a time. processTask turns failures into items, so one bad task does not end the stream
        // for later ones.
        loadTaskObserver = loaderSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .log { "loadTaskObserver: next task arrived: $it" }
            .toFlowable(BackpressureStrategy.BUFFER)
            .parallel(parallelTasksLimit)
            .flatMap({ processTask(it) }, true, 1)
            .sequential()
            .subscribe(
                { Timber.tag(TAG).d("loadTaskObserver: on next: $it") },
                { Timber.tag(TAG).e(it, "loadTaskObserver: error") },
                { Timber.tag(TAG).d("loadTaskObserver: completed") }
            )
    }

    override fun enqueue(task: MessageLoadTask) {
        loaderSubject.onNext(task)
    }

    /**
     * start is used as the message id to read from, and offset as the count to fetch.
     */
    override fun enqueue(chatId: Long, isPrivateChat: Boolean, start: Long, offset: Int) {
        enqueue(MessageLoadTask(chatId, isPrivateChat, start, offset))
    }

    /**
     * Emits one entry per received message, each the 0 returned by processMessage, so a page of 3
     * messages yields [0, 0, 0]. A failed task yields [-1].
     */
    private fun processTask(task: MessageLoadTask): Flowable<List<Long>> {
        Timber.tag(TAG).d("task ran: $task")
        return receiveAndProcessMessages(task)
            .map {
                if (it.isNotEmpty()) {
                    // This subscription is detached from the returned stream: the task emits its
                    // result without waiting for it. onErrorComplete drops any failure of the chat
                    // update.
                    Completable.mergeArray(
                        chatInfoProvider.updateLastChatMessageFromLocal(task.chatId)
                            .andThen(chatSortingProvider.updateSortingTimestamp(task.chatId))
                            .onErrorComplete()
                            .subscribeOn(Schedulers.io())
                    ).subscribeOn(Schedulers.io()).subscribe()
                }
                return@map it
            }
            .toFlowable()
            // a failed task yields [-1] instead of terminating the shared stream
            .onErrorReturnItem(listOf(-1))
    }

    /**
     * Reads the unread counter from the backend, stores it for the chat and then refreshes the
     * badge. Any failure along the way completes silently.
     */
    private fun updateChatCounter(chatId: Long): Completable {
        return chatService.chatGetUnreadCounter(chatId)
            .subscribeOn(Schedulers.io())
            .logOnSubcribe { "start refresh chat" }
            .flatMapCompletable {
                Timber
                    .tag(TAG)
                    .d("counter from backend: $it ")
                chatInfoProvider.updateChatCounterInfo(chatId, it)
                    .andThen(messagesBadgeCounter.refresh())
            }
            .onErrorComplete()
    }


    private fun receiveAndProcessMessages(task: MessageLoadTask): Single<List<Long>> {
        // start is passed as the message id to read from and offset as the number to fetch.
        return messagesService
            .messagesGetList(
                chatId = task.chatId,
                messageId = task.start,
                count = task.offset
            )
            .logError { "receiveAndSaveMessages: error on messagesGetList" }
            .logOnSuccess { "receiveAndSaveMessages: messages from backend: ${it.size}" }
            .flatMap {
                Single.just(it)
                    .map { list ->
                        list.map {
                            // Each result is a pair: the first element is the local Message, and
                            // the second holds its reports, which are flattened later.
                            it.toLocalMessage(true)
                        }
                    }
            }
            .flatMap { list ->

                messageProvider.insertMessagesAsSingle(list.map { it.first }.sortedByDescending { it.messageIndex })
                    .map {
                        // Passes the original pairs on instead of the insert result, so the
                        // reports are still available in the next step.
                        list
                    }
            }
            .actOnSuccess {
                // Gathers the reports of all messages on the page into one list before updating
                // them.
                messageReportProvider.updateMessageReports(it.map { it.second }.flatten())
            }
            .flatMap { list ->
                list
                    .map { it.first }
                    .sortedByDescending { it.messageIndex }
                    .toObservable()
                    .map { message ->
                        processMessage(task, message)
                    }
                    .toList()
            }
    }

    /**
     * The return value carries no data: every message maps to 0.
     */
    private fun processMessage(task: MessageLoadTask, msg: Message): Long {
        sendDeliveredStatusReportUseCase(task.chatId, task.isPrivateChat, msg)
        if (msg.hasAttachedFile) {
            // A file load is queued only when both ids are present. A missing sent timestamp is
            // passed as 0.
            pairIfNotNulls(msg.smscMessageId, msg.fileId)
                ?.run {
                    queuedFileInfoLoader.enqueue(
                        smsCenterMessageId = this.first,
                        fileId = this.second,
                        currentDownloadStatus = msg.fileDownloadStatus,
                        sentTimestampMs = msg.sentUnixTimestampInMs ?: 0L
                    )
                }
        }
        return 0L
    }

    /**
     * Returns null unless both values are non-null, so (5, null) gives null and (5, 7) gives 5 to
     * 7.
     */
    private fun <A, B> pairIfNotNulls(a: A?, b: B?) = if (a != null && b != null) a to b else null


    /**
     * A fileId of null or 0 means the message has no attachment.
     */
    private val Message.hasAttachedFile: Boolean get() = fileId != 0L && fileId != null

    /**
     * True only for a received, existing message that has an empty delivery date.
     */
    private val ChatMessage.Content.needToSendDeliveredStatusReport: Boolean
        get() = this.deliveryDate.isEmpty() && this.route == ChatMessage.Route.Received && this.existence == ChatMessage.Existence.Exists


    companion object {
        /**
         * Used both for Timber tags and as rxLogTag.
         */
        const val TAG = "MESSAGE_SYNC"
    }
}
