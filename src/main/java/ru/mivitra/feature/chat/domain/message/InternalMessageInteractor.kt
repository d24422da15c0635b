/*
 * Declares the chat feature's message operations as RxJava types: paged reads of messages and
 * calendar records, the first unread index, delivery reports, and inserting, updating and deleting
 * messages. It also covers file attachment bookkeeping for uploads.
 */
package ru.mivitra.feature.chat.domain.message

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileUploadStatus
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto

interface InternalMessageInteractor {

    fun getMessagesAsDataSource(chatId: Long): DataSource.Factory<Int, Message>

    fun getCalRecForPeriodAsDataSource(
        chatId: Long,
        firstDate: Long,
        lastDate: Long
    ): DataSource.Factory<Int, Message>

    /**
     * A Maybe, so the result can complete without any index.
     */
    fun getFirstUnreadMessageIndex(chatId: Long): Maybe<Long>

    fun getMessageReportsForMessage(
        chatId: Long,
        messageId: Long
    ): Observable<List<MessageReportRefDto>>

    fun getMessageReportsForChat(chatId: Long): Single<List<MessageReportRefDto>>

    fun updateMessageReports(
        reports: List<MessageReport>
    ): Completable

    fun insertMessages(messages: List<Message>): Single<List<Long>>

    /**
     * target reaches only the chat-deletion call for sent messages; unsent messages are dequeued
     * without it.
     */
    fun deleteMessages(messages: List<Message>, target: Int): Completable

    /**
     * The four overloads each return the provider's Single<Int>. They differ only in which file
     * columns they update, chosen by the number of arguments.
     */
    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileUri: String?,
        fileLocalPath: String?,
        filePreviewUri: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileName: String?,
        fileSize: Long?,
        fileLocalPath: String?
    ): Single<Int>

    fun updateMessageFileInfo(
        smscMessageId: Long,
        filePreviewLocalPath: String?
    ): Single<Int>

    /**
     * Unlike the two-parameter form, this one also takes the original file's local path.
     */
    fun updateMessageFileInfo(
        smscMessageId: Long,
        fileOriginalLocalPath: String?,
        filePreviewLocalPath: String?
    ): Single<Int>

    /**
     * An Observable of whole lists, so each emission is a full set of messages still waiting to
     * upload.
     */
    fun getMessagesWithFilesToUpload(): Observable<List<Message>>

    fun setMessageFileUploadStatus(
        smscMessageId: Long,
        fileUploadStatus: MessageFileUploadStatus
    ): Single<Int>

    fun updateMessage(message: Message): Completable

    fun getRowNumber(chatId: Long): Single<Int>
}
