/*
 * Starts network loads of chat messages when the paged list reaches a boundary. For an empty list,
 * it first reads chat info on the io scheduler to pick the anchor index. The end and front items
 * request pages before or after their own messageIndex. Each direction has its own AtomicBoolean,
 * and compareAndSet lets only one load per direction start while that flag is set. The same flag
 * instance is handed, together with the internal interactor, to
 * GetMessagesFromNetworkSingleObserver, which receives the network result.
 */
package ru.mivitra.feature.chat.chat.messages.datasource

import androidx.paging.PagedList
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.domain.chat.LocalChatInteractor
import ru.mivitra.feature.chat.domain.message.InternalMessageInteractor
import ru.mivitra.feature.chat.domain.message.NetworkMessageInteractor

/**
 * Коллбэк запроса новых данных из сети
 */
class NetworkMessagesBoundaryCallback(

    private val chatId: Long,
    private val requestedLoadSize: Int,
    private val internalMessageInteractor: InternalMessageInteractor,
    private val networkMessageInteractor: NetworkMessageInteractor,
    private val localChatInteractor: LocalChatInteractor

) : PagedList.BoundaryCallback<Message>() {

    /**
     * Guards the empty-list load and is shared by every branch of onZeroItemsLoaded, including the
     * error fallback.
     */
    private var onZeroItemsLoadedIsExecuted = AtomicBoolean()
    private var onItemAtEndLoadedIsExecuted = AtomicBoolean()
    private var onItemAtFrontLoadedIsExecuted = AtomicBoolean()

    override fun onZeroItemsLoaded() {

        localChatInteractor.getChatInfoAsSingle(chatId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    getMessagesAfter(-1, onZeroItemsLoadedIsExecuted)
                },
                onSuccess = {
                    when (val msgLastIndex = it.msgLastIndex) {
                        // A msgLastIndex of 0 requests everything after -1. Otherwise the bound
                        // sits one past the newest index, so a msgLastIndex of 120 asks for
                        // messages before 121.
                        0L -> {
                            // в чате еще нет ни одной записи
                            getMessagesAfter(-1, onZeroItemsLoadedIsExecuted)
                        }

                        else -> {
                            // на единицу больше последнего индекса сообщения
                            getMessagesBefore(msgLastIndex + 1, onZeroItemsLoadedIsExecuted)
                        }
                    }
                }
            )
    }

    override fun onItemAtEndLoaded(itemAtEnd: Message) {
        // A message without a messageIndex triggers no request.
        itemAtEnd.messageIndex?.let { id ->
            getMessagesBefore(id, onItemAtEndLoadedIsExecuted)
        }
    }

    override fun onItemAtFrontLoaded(itemAtFront: Message) {
        // Newer pages are asked for after the front item's messageIndex, using the front-load
        // flag.
        itemAtFront.messageIndex?.let {
            getMessagesAfter(it, onItemAtFrontLoadedIsExecuted)
        }
    }

    private fun getMessagesAfter(
        messageLocalId: Long,
        onItemAtEndLoadedIsExecuted: AtomicBoolean
    ) {

        // если загрузка уже запущена, больше ничего не надо
        if (!onItemAtEndLoadedIsExecuted.compareAndSet(false, true)) return

        // compareAndSet checks and sets in one atomic step, so boundary calls racing on different
        // threads cannot both start a request. The flag stays set after this method returns.
        val messageCallback = GetMessagesFromNetworkSingleObserver(internalMessageInteractor, onItemAtEndLoadedIsExecuted)

        // загрузка сообщений из сети
        networkMessageInteractor.getMessagesAfter(chatId, messageLocalId, requestedLoadSize)
            .subscribe(messageCallback)
    }

    private fun getMessagesBefore(
        messageLocalId: Long,
        onItemAtEndLoadedIsExecuted: AtomicBoolean
    ) {

        // если загрузка уже запущена, больше ничего не надо
        if (!onItemAtEndLoadedIsExecuted.compareAndSet(false, true)) return

        // Mirrors getMessagesAfter, but calls the before query, and serves both the end-item and
        // the empty-list paths with whichever flag is passed in.
        val messageCallback = GetMessagesFromNetworkSingleObserver(internalMessageInteractor, onItemAtEndLoadedIsExecuted)

        // загрузка сообщений из сети
        networkMessageInteractor.getMessagesBefore(chatId, messageLocalId, requestedLoadSize)
            .subscribe(messageCallback)
    }
}
