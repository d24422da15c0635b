/*
 * Fetches the messages a chat is missing in batches, walking ids backward from the highest known
 * id, and hands the result to a store callback. handleDifference makes one batch start id per step
 * and passes each to requestMessages in order. It stops once cntDiff messages have arrived, so
 * later batches are never requested. It then collects them into one list and gives it to
 * messageUpdate with chatId.
 */
package ru.mivitra.component.domain.interactor.message.helpers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import timber.log.Timber

/**
 * Помощник по получению недостающих сообщений диалога/канала
 */
class MessageDifferentiator(
    private val chatId: Long,
    private val messageRequest: (Long, List<Long>, Long, Int) -> Observable<ChatMessage.Content>,
    private val messageUpdate: (Long, List<ChatMessage.Content>) -> Completable
) {

    /**
     * Example: maxMessageId 250 gives batches of 100 starting at 250, 150 and 50. maxMessageId 40
     * gives batches of 40 starting at 40 and 0. A zero id makes no requests.
     */
    fun handleDifference(
        updateList: List<Long>,
        maxMessageId: Long,
        cntDiff: Long,
    ): Completable =
        if (maxMessageId != 0L) {
            // Note: Minding the case when channel/chat has less messages than DEFAULT_ITEMS_PER_REQUEST
            val itemsPerRequest = minOf(DEFAULT_ITEMS_PER_REQUEST, maxMessageId)

            // Strategy of differentiation:
            // 1. Group messages within each 100 messages into single request
            // 2. Sync backward (from latest index -> back to last)
            // 3. Complete sync after done exactly all missing messages (by cntDiff)
            (maxMessageId downTo 0 step itemsPerRequest).toObservable()
                .doOnNext { nextStartMessageId ->
                    Timber.tag(TAG).d("Processing bkend response on request of syncing messages starting from index $nextStartMessageId, $itemsPerRequest messages, backward")
                }
                .concatMap {
                    // concatMap waits for each batch to finish before the next, keeping the
                    // backward order.
                    requestMessages(
                        updateList = updateList,
                        nextStartMessageId = it,
                        itemsPerRequest = itemsPerRequest
                    )
                }
                .take(cntDiff)
                .toList()
                .doOnSuccess {
                    Timber.tag(TAG).v("Completed, go to update db with, total messages to mark as synced: ${it.size}")
                    Timber.tag(TAG).v("list: $it\n${it.map { it.chatMessageId }}")
                }
                .flatMapCompletable { updateMessages ->
                    messageUpdate(chatId, updateMessages)
                }
        } else {
            Completable.complete()
        }

    /**
     * The batch size never exceeds 100, so the Int conversion is lossless.
     */
    private fun requestMessages(
        updateList: List<Long>,
        nextStartMessageId: Long,
        itemsPerRequest: Long,
    ) = messageRequest(
        chatId,
        updateList,
        nextStartMessageId,
        itemsPerRequest.toInt()
    )

    private companion object {
        const val TAG = "MESSAGES_SYNC"
        const val DEFAULT_ITEMS_PER_REQUEST = 100L
    }
}
