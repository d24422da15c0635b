/*
 * Pages chat history from the backend message service and maps each remote message to a local
 * message with its reports. Both directions exclude the anchor message by shifting its id by one
 * and differ only in the sign of the count. The request runs on the io scheduler, while mapping
 * and the follow-up step run on the computation scheduler. After each successful page, every
 * message with a file is queued for file info loading as a side effect before the subscriber
 * receives the list.
 */
package ru.mivitra.feature.chat.domain.message

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReport
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.feature.chat.domain.plib.toLocalMessage

class PlibNetworkMessageInteractor(
    private val messageService: TorronorBackend.MessageService,
    private val chatService: TorronorBackend.ChatService,
    private val queuedFileInfoLoader: QueuedFileInfoLoader
) : NetworkMessageInteractor {

    override fun getFirstUnreadMessageIndex(chatId: Long): Single<Long> {
        // Returns -1 both when the chat info has no index and when the request fails, so callers
        // cannot tell these cases apart.
        return chatService.chatGetInfo(chatId)
            .map { it.msgFirstUnreadIndex ?: -1L }
            .onErrorReturnItem(-1L)
    }

    override fun getMessagesBefore(
        chatId: Long,
        messageId: Long,
        requestedLoadSize: Int
    ): Single<List<Pair<Message, List<MessageReport>>>> {
        // For anchor 100 and size 20 this requests from id 99 with count -20; getMessagesAfter
        // passes the same count positive.
        return messageService.messagesGetList(
            chatId,
            messageId - 1,
            -requestedLoadSize
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { messages ->
                messages.map { it.toLocalMessage(true) }

            }
            .doOnSuccess { loadFileInfoIfAttached(messagesAndReports = it) }
    }

    override fun getMessagesAfter(
        chatId: Long,
        messageId: Long,
        requestedLoadSize: Int
    ): Single<List<Pair<Message, List<MessageReport>>>> {
        // For anchor 100 this starts at id 101, skipping the anchor itself.
        return messageService.messagesGetList(
            chatId,
            messageId + 1,
            requestedLoadSize
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { messages ->
                messages.map { it.toLocalMessage(true) }
            }
            .doOnSuccess { loadFileInfoIfAttached(messagesAndReports = it) }
    }

    private fun loadFileInfoIfAttached(
        messagesAndReports: List<Pair<Message, List<MessageReport>>>
    ) {
        val messages = messagesAndReports.map { it.first }
        for (message in messages) {
            if (message.attachedFile) {
                // Messages with a file but no SMS center id are skipped and never queued.
                pairIfNotNulls(message.smscMessageId, message.fileId)
                    ?.let { (smscMessageId, fileId) ->
                        queuedFileInfoLoader.enqueue(
                            smsCenterMessageId = smscMessageId,
                            fileId = fileId,
                            currentDownloadStatus = message.fileDownloadStatus,
                            sentTimestampMs = message.sentUnixTimestampInMs ?: 0L
                        )
                    }
            }
        }
    }

    /**
     * A file id of 0 counts as no attachment, matching the check in MessageUtils.
     */
    private val Message.attachedFile get() = fileId != null && fileId != 0L

    /**
     * Returns null if either value is null, letting the caller skip a message with a single safe
     * call.
     */
    private fun <A : Any, B : Any> pairIfNotNulls(a: A?, b: B?): Pair<A, B>? {
        return if (a != null && b != null) Pair(a, b)
        else null
    }
}
