/*
 * Implements InternalMessageInteractor by delegating to MessageProvider, MessageReportProvider and
 * MessageInteractor. Paging factories, report queries and upload-status calls pass straight
 * through, while inserts, file-info updates, message updates and row counts are subscribed on the
 * IO scheduler. deleteMessages carries the main logic. It first dequeues messages that were never
 * sent, then deletes sent ones from the chat and removes their attachments.
 */
package ru.mivitra.feature.chat.domain.message

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageReportProvider
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import timber.log.Timber

class DefaultInternalMessageInteractor(
    private val messageProvider: MessageProvider,
    private val messageInteractor: MessageInteractor,
    private val messageReportProvider: MessageReportProvider
) : InternalMessageInteractor {

    companion object {
        /**
         * Tag for the Timber log lines written by deleteMessages and updateMessage.
         */
        const val TAG = "CHAT.interactor"
    }

    /**
     * A paging factory, not a stream, so no scheduler is applied here.
     */
    override fun getMessagesAsDataSource(chatId: Long): DataSource.Factory<Int, Message> {
        return messageProvider.getMessagesAsDataSource(chatId)
    }

    override fun getCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message> {
        return messageProvider.getCalRecForPeriod(chatId, firstDate, lastDate)
    }

    override fun getFirstUnreadMessageIndex(chatId: Long): Maybe<Long> {
        return messageProvider.getFirstUnreadMessageIndex(chatId)
    }

    override fun getMessageReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<MessageReportRefDto>> {
        return messageReportProvider.getMessageReportsForMessage(chatId, messageId)
    }

    override fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>> {
        return messageReportProvider.getMessageReportsForChat(chatId)
    }

    override fun updateMessageReports(reports: List<MessageReport>): Completable {
        return messageReportProvider.updateMessageReports(reports)
    }

    /**
     * subscribeOn moves the insert to an IO thread, wherever the caller subscribes.
     */
    override fun insertMessages(messages: List<Message>): Single<List<Long>> {
        return messageProvider.insertMessagesAsSingle(messages).subscribeOn(Schedulers.io())
    }

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return messageProvider.updateMessageFileInfo(
            smscMessageId,
            fileName,
            fileSize,
            fileUri,
            fileLocalPath,
            filePreviewUri,
            filePreviewLocalPath
        ).subscribeOn(Schedulers.io())
    }

    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileLocalPath: String?
    ): Single<Int> {
        return messageProvider.updateMessageFileInfo(
            smscMessageId,
            fileName,
            fileSize,
            fileLocalPath
        ).subscribeOn(Schedulers.io())
    }

    /**
     * The overloads differ only in parameter count. This one passes just the preview path to the
     * provider.
     */
    override fun updateMessageFileInfo(
        smscMessageId: Long,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return messageProvider.updateMessageFileInfo(smscMessageId, filePreviewLocalPath)
            .subscribeOn(Schedulers.io())
    }

    /**
     * This overload passes two paths, the original and the preview, so the number of arguments
     * given picks the provider update that runs.
     */
    override fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int> {
        return messageProvider.updateMessageFileInfo(
            smscMessageId,
            fileOriginalLocalPath,
            filePreviewLocalPath
        ).subscribeOn(Schedulers.io())
    }

    /**
     * No subscribeOn here or in setMessageFileUploadStatus, so the thread is left to the provider
     * or the caller.
     */
    override fun getMessagesWithFilesToUpload(): Observable<List<Message>> {
        return messageProvider.getMessagesWithFilesToUpload()
    }

    override fun setMessageFileUploadStatus(
        smscMessageId: Long,
        fileUploadStatus: MessageFileUploadStatus
    ): Single<Int> {
        return messageProvider.setMessageFileUploadStatus(smscMessageId, fileUploadStatus)
    }

    /**
     * target is forwarded only to deleteMessageFromChat, so it matters only for messages already
     * sent.
     */
    override fun deleteMessages(messages: List<Message>, target: Int): Completable {
        // An empty list completes at once, without logging or touching the interactor.
        return if (messages.isEmpty()) {
            Completable.complete()
        } else {
            Timber.tag(TAG).d("deleteMessages(): started deleting ${messages.size} messages")
            // Not yet sent messages are dequeued locally, sent ones are deleted from the chat
            Completable.defer {
                messages.toObservable()
                    .filter { it.messageIndex == null && it.localId != null }
                    .flatMapCompletable {
                        messageInteractor.removeAndDequeueOutgoingMessage(it.localId!!)
                    }
            }.andThen(
                Completable.defer {
                    messages.toObservable()
                        .filter { it.messageIndex != null && it.smscMessageId != null }
                        .flatMapCompletable {
                            // The non-null assertions rely on the filter just above.
                            messageInteractor.deleteMessageFromChat(
                                it.chatId,
                                it.messageIndex!!,
                                it.smscMessageId!!,
                                target
                            ).andThen(messageInteractor.deleteAttachments(it))
                        }
                }
            )
        }
    }

    override fun updateMessage(message: Message): Completable {
        // Logs the whole message through its toString.
        Timber.tag(TAG).d("updateMessage($message)")
        return messageInteractor.updateMessage(message)
            .subscribeOn(Schedulers.io())
    }

    override fun getRowNumber(chatId: Long): Single<Int> {
        return messageProvider.getRowNumber(chatId)
            .subscribeOn(Schedulers.io())
    }
}
