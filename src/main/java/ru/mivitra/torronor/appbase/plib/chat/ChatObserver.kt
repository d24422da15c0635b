/*
 * Watches the backend chat stream and, once bursts of indications settle, enqueues a chat sync. It
 * also serves as the sync's callbacks, cancelling a chat's push notification once that chat's
 * unread count reaches zero. chatsObserve builds one subscription and adds it to a composite that
 * dispose clears. Each further call adds another subscription, and after dispose the composite
 * disposes any new one as it is added. onChatSyncDone does nothing.
 */
package ru.mivitra.torronor.appbase.plib.chat

import android.content.Context

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync

import timber.log.Timber

/**
 * Обсервер на изменения в чатах
 */
class ChatObserver(
    private val context: Context,
    private val chatSync: ChatSync,
    private val chatsService: TorronorBackend.ChatService,
    private val pushnotifierManager: PushnotifierManager
) : ChatSync.Callbacks, Disposable {

    private companion object {
        private const val TAG = "APP.ChatObserver"
    }

    private val chatsObserveDisposable = CompositeDisposable()

    @Synchronized
    fun chatsObserve(): ChatObserver {
        // throttleLast thins raw indications to the latest one per 800 ms window, and
        // concatMapCompletable runs syncs one at a time. updateChats swallows sync errors, so
        // retry only resubscribes after errors from the stream itself.
        chatsService
            .chatsObserve()
            .doOnNext {
                Timber.tag(TAG).v("chatsObserve(): next raw ind")
            }
            .throttleLast(800L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMapCompletable { updateChats() }
            .subscribeOn(Schedulers.io())
            .doOnDispose {
                Timber.tag(TAG).w("chatsObserve(): doOnDispose!")
            }
            .doOnError {
                Timber.tag(TAG).e(it, "chatsObserve(): onError, retrying")
            }
            .retry()
            .subscribeBy(
                onError = { Timber.tag(TAG).e(it, "chatsObserve(): onError") },
            )
            .addTo(chatsObserveDisposable)
        return this
    }

    override fun dispose() {
        chatsObserveDisposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return chatsObserveDisposable.isDisposed
    }

    // Private API -----------------------------------------------------------------------------------------------------

    private fun updateChats(): Completable =
        chatSync
            .enqueueSyncByHindex()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    // Public API ------------------------------------------------------------------------------------------------------

    override fun onMessagesBadgeCounterRefresh(chat: Chat) {
        Timber.tag(TAG).d("ChatObserver.onMessagesBadgeCounterRefresh(${chat.id}): unreadCounter=${chat.unreadCounter}")
        // A zero unread count means the chat has been read, so its notification is cancelled by
        // the chat id converted with toInt. A nonzero count leaves the notification in place.
        if (chat.unreadCounter == 0L) {
            pushnotifierManager.cancelPushByChatId(chat.id.toInt())
        }
    }

    /**
     * Required by ChatSync.Callbacks, and the saved hindex is ignored.
     */
    override fun onChatSyncDone(savedHindex: Long) {
        // nothing to do
    }
}
