/*
 * Reconciles a chat's locally stored deleted, final and read hindex watermarks with the backend.
 * syncState loads the stored chat info, then runs the three syncs side by side. Each sync asks the
 * backend for entries after the stored hindex, applies them to the local message store and only
 * then writes the new watermark through ChatInfoProvider. For final and read, a failed update
 * stops the write, so the next sync asks again from the old value. Errors from the combined run
 * are logged and still reach the subscriber.
 */
package ru.mivitra.component.domain.interactor.message

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.mappers.toLocalMessage
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor
import timber.log.Timber

/**
 * Synchronizes the deleted, final and read message states of a chat by their hindex values.
 */
class HindexMessageStatusSyncInteractor(
    private val messagesService: TorronorBackend.MessageService,
    private val messageProvider: MessageProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val chatInteractor: ChatInteractor,
    private val deleteAttachments: DeleteAttachmentsInteractor,
    private val messageReportProvider: MessageReportProvider,
) : MessageStatusSyncInteractor {

    /**
     * Copies the chat's three hindex values into a StatusSyncDto and delegates to the DTO
     * overload.
     */
    override fun syncState(chat: Chat): Completable {
        return syncState(
            StatusSyncDto(
                chatId = chat.id,
                readHindex = chat.readHindex,
                finalHindex = chat.finalHindex,
                deletedHindex = chat.deletedHindex,
            )
        )
    }

    override fun syncState(statusSyncDto: StatusSyncDto): Completable {
        return chatInfoProvider.getChatInfo(statusSyncDto.chatId)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { chatInfo ->
                Timber.tag(TAG).d("checkChatMessagesCounters: chatInfo -> $chatInfo")

                // mergeArrayDelayError subscribes to all three syncs at once. A failing sync does
                // not cancel the others, and its error is emitted only after all three have
                // terminated.
                Completable.mergeArrayDelayError(
                    this.syncDeletedState(
                        chatId = statusSyncDto.chatId,
                        maxMessageIndex = 0,
                        cntBkend = statusSyncDto.deletedHindex,
                        cntDb = chatInfo.deletedHindex
                    ),
                    this.syncFinalState(
                        chatId = statusSyncDto.chatId,
                        maxMessageIndex = 0,
                        cntBkend = statusSyncDto.finalHindex,
                        cntDb = chatInfo.finalHindex
                    ),
                    this.syncReadState(
                        chatId = statusSyncDto.chatId,
                        maxMessageIndex = 0,
                        cntBkend = statusSyncDto.readHindex,
                        cntDb = chatInfo.readHindex
                    ),
                )
                    .observeOn(Schedulers.io())
            }
            .logError { "${statusSyncDto.chatId} syncState failed" }
            .observeOn(Schedulers.io())
    }

    override fun syncDeletedState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long,
    ): Completable {
        // The stored deletedHindex (cntDb) is the cursor: the backend returns deletions newer than
        // it, while cntBkend appears only in the log line.
        return messagesService.messagesGetDeletedListByHindex(
            chatId = chatId,
            deletedHindex = cntDb,
            count = 0,
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                Timber.tag(TAG).d("syncDeletedState: chat: $chatId, $cntDb vs $cntBkend -> ${response.maxDeletedHindex}")
                // Keeps the watermark from moving backwards: with cntDb 40 and a response of 35,
                // 40 is stored; with a response of 52, 52 is stored.
                val maxDeletedHindex = max(cntDb, response.maxDeletedHindex)

                // toLocalMessage yields a pair whose first element is the local Message and whose
                // second is a list of reports; this branch uses only the messages.
                val list = response.list.map { it.toLocalMessage() }
                Timber.tag(TAG).d("syncDeletedState: $list")

                // Tests the raw backend value rather than maxDeletedHindex; the outcome is the
                // same, since max(cntDb, x) > cntDb exactly when x > cntDb.
                if (response.maxDeletedHindex > cntDb) {
                    updateDeletedMessagesMetaData(list.map { it.first })
                        .toSingleDefault(maxDeletedHindex)
                } else {
                    // Nothing newer arrived, so the unchanged value is written back.
                    Single.just(maxDeletedHindex)
                }
            }
            .flatMapCompletable { maxDeletedHindex ->
                Timber.tag(TAG).d("syncDeletedState: maxDeletedHindex to store $maxDeletedHindex")
                // Runs only after the deletions above have completed.
                chatInfoProvider.setDeletedHindex(chatId, maxDeletedHindex)
            }
    }

    override fun syncFinalState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long,
    ): Completable {
        // Same cursor scheme as the deleted sync, here with finalHindex, and without requesting
        // full messages.
        return messagesService.messagesGetFinalListByHindex(
            chatId = chatId,
            finalHindex = cntDb,
            count = 0,
            loadFullMessages = false,
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                Timber.tag(TAG).d("syncFinalState: chat: $chatId, $cntDb vs $cntBkend -> ${response.maxFinalHindex}")
                val maxFinalHindex = max(cntDb, response.maxFinalHindex)

                val list = response.list.map { it.toLocalMessage() }
                Timber.tag(TAG).d("syncFinalState: $list")

                // With cntDb 10 and a backend value of 15, maxFinalHindex is 15, so the metadata
                // is updated and 15 is stored.
                if (maxFinalHindex > cntDb) {
                    // Message metadata is written before the reports, and the report lists of all
                    // pairs are flattened into one batch. An error in either step skips
                    // setFinalHindex.
                    messageProvider.updateFinalMessagesMetaData(list.map { it.first })
                        .andThen(messageReportProvider.updateMessageReports(list.map { it.second }.flatten()))
                        .toSingleDefault(maxFinalHindex)
                } else {
                    Single.just(maxFinalHindex)
                }
            }
            .flatMapCompletable { maxFinalHindex ->
                Timber.tag(TAG).d("syncFinalState: maxFinalHindex to store $maxFinalHindex")
                chatInfoProvider.setFinalHindex(chatId, maxFinalHindex)
            }
    }

    override fun syncReadState(
        chatId: Long,
        maxMessageIndex: Long,
        cntBkend: Long,
        cntDb: Long,
    ): Completable {
        // Mirrors the final sync using readHindex as the cursor.
        return messagesService.messagesGetReadListByHindex(
            chatId = chatId,
            readHindex = cntDb,
            count = 0,
            loadFullMessages = false,
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                Timber.tag(TAG).d("syncReadState: chat: $chatId, $cntDb vs $cntBkend -> ${response.maxReadHindex}")
                val maxReadHindex = max(cntDb, response.maxReadHindex)

                val list = response.list.map { it.toLocalMessage() }
                Timber.tag(TAG).d("syncReadState: $list")

                // Same check as the final sync: the update runs only when the backend reports a
                // read hindex above cntDb.
                if (maxReadHindex > cntDb) {
                    // Read metadata first, then the flattened reports. An error here skips
                    // setReadHindex, so the old cursor is kept.
                    messageProvider.updateReadMessagesMetaData(list.map { it.first })
                        .andThen(messageReportProvider.updateMessageReports(list.map { it.second }.flatten()))
                        .toSingleDefault(maxReadHindex)
                } else {
                    Single.just(maxReadHindex)
                }
            }
            .flatMapCompletable { maxReadHindex ->
                Timber.tag(TAG).d("syncReadState: maxReadHindex to store $maxReadHindex")
                chatInfoProvider.setReadHindex(chatId, maxReadHindex)
            }
    }

    /**
     * Processes the messages one at a time in list order. Entries without a messageIndex are
     * dropped by the filter, which is what makes the later !! calls hold.
     */
    private fun updateDeletedMessagesMetaData(deleteList: List<Message>): Completable {
        return Observable.fromIterable(deleteList)
            .filter { it.messageIndex != null }
            .concatMapCompletable { message ->
                messageProvider.getMessageWithChatMessageId(message.chatId, message.messageIndex!!)
                    .flatMapCompletable {
                        // Attachments are removed before the message row. The value returned by
                        // deleteMessageFromList is discarded through ignoreElement.
                        deleteAttachments.byMessage(it)
                            .andThen(
                                messageProvider.deleteMessageFromList(
                                    chatId = message.chatId,
                                    messageIndex = message.messageIndex!!
                                ).ignoreElement()
                            )
                    }
                    .onErrorComplete()
            }
            .observeOn(Schedulers.io())
    }

    /**
     * The message lambda runs only when an error occurs. doOnError observes the error without
     * consuming it, so the caller still receives it.
     */
    private fun Completable.logError(lazyMsg: () -> String): Completable {
        return doOnError { e ->
            val errorMsg = lazyMsg()

            // The same text goes to Timber, to the Crashlytics log and, together with the
            // exception, to Crashlytics.
            Timber.tag(TAG).e("$errorMsg (${e.localizedMessage})")
            FirebaseCrashlytics.getInstance().log(errorMsg)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Shared by every log line in this class.
     */
    private companion object {
        const val TAG = "STATUS_SYNC"
    }
}
