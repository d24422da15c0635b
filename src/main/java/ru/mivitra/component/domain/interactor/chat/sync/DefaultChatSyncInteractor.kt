/*
 * Brings the local chat list up to date with the backend from a history index, then tells the
 * contact sync controller that server data changed. The flow waits for an online session, takes
 * the given index or the saved chat-list index, and fetches the changed chats. It updates up to
 * four chats at once, and each kept chat runs its message, status, badge and replace work before
 * its index is stored. The updated chats are then filtered, bot chats are ensured on a full sync,
 * missing-message syncs are enqueued six at a time, and missing file info is enqueued last.
 */
package ru.mivitra.component.domain.interactor.chat.sync

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toFlowable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider
import ru.mivitra.android.torronor.domain.feature.contactx.sync.api.ContactXSyncController
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.handlers.BotChatHandler
import ru.mivitra.component.domain.interactor.chat.handlers.createChat
import ru.mivitra.component.domain.interactor.chat.sync.statuses.StatusSync
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.StatusSyncDto
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.component.domain.interactor.utils.RxLogging
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.bot.config.BotType
import timber.log.Timber

class DefaultChatSyncInteractor(
    private val chatInteractor: ChatInteractor,
    private val messagesInteractor: MessageInteractor,
    private val queuedFileInfoLoader: QueuedFileInfoLoader,
    private val contactXSyncController: ContactXSyncController,
    private val historyIndexProvider: HIndexProvider,
    private val chatSyncCallbacks: ChatSync.Callbacks,
    private val statusSync: StatusSync,
    private val messagesBadgeCounter: BadgeCounterInteractor
) : ChatSyncInteractor, KoinComponent, RxLogging {
    override val rxLogTag = "CHAT_SYNC.Intr"
    /**
     * Read from the Koin root scope while the object is built, so a BotConfig must already be
     * registered there.
     */
    private val chatBotConfig: BotConfig = getKoin().scopeRegistry.rootScope.get()

    /**
     * Maps each bot's msisdn to its type, and is empty when bots are disabled. If two bots share
     * an msisdn, toMap keeps the last one. Only the keys are read here, through withBot.
     */
    private val chatBotTypes: Map<String, BotType> by lazy {
        when (chatBotConfig) {
            is BotConfig.Enabled -> chatBotConfig.listOfBots.map { it.msisdn to it.type }.toMap()
            else -> emptyMap()
        }
    }

    /**
     * If the session is not online within 60 seconds, the chain fails with a timeout. onSrvChanges
     * then never runs, because it only follows a sync that completed.
     */
    override fun updateAllChatsByHindex(hindex: Long?): Completable = SessionModel.waitOnlineNotExclusive()
        .timeout(60, TimeUnit.SECONDS, Schedulers.io())
        .flatMap { getSavedHindexOrGiven(hindex) }
        .flatMapCompletable(::updateAllChatsByHindexInternal)
        .andThen(
            Completable.fromAction { contactXSyncController.onSrvChanges() }
        )
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

    /**
     * The chats are filtered only after updateChatsAsync, so empty private chats are still updated
     * and get their index stored. They are just left out of the missing-message sync. The same
     * list passes unchanged through createChatBotIfNeeded.
     */
    private fun updateAllChatsByHindexInternal(hindex: Long): Completable = requestUpdatedRemoteChats(hindex)
        .logOnSubscribe { "updateAllChatsByHindexInternal()" }
        .log { "updateAllChatsByHindexInternal(): chat: $it" }
        .updateChatsAsync(maxConcurrency = maxConcurrency)
        .skipEmptyPrivateChats()
        .toList()
        .createChatBotIfNeeded(hindex)
        .log { "passed toList() $it" }
        .flatMapCompletable { chats ->
            enqueueSyncMissingMessages(chats)
                .log { "passed enqueueSyncMissingMessages" }
        }
        .logError { "updateAllChatsInternal() final error" }
        .andThen(enqueueMissingFileInfo())
        .observeOn(Schedulers.io())

    private fun enqueueMissingFileInfo() = Completable.fromAction { queuedFileInfoLoader.enqueueMissingFileInfo() }

    /**
     * Only null falls back to the saved index. A given 0 is used as it is, and because it is at
     * most 0, the bot chat creation step runs.
     */
    private fun getSavedHindexOrGiven(hindex: Long?) = (hindex?.let { Single.just(it) }
            ?: historyIndexProvider.getHIndex(HIndexScope.ChatsList))
        .log { "getSavedHindexOrGiven($hindex) returns $it" }

    private fun requestUpdatedRemoteChats(hindex: Long) = chatInteractor.requestUpdatedChatsFromBackend(hindex)

    private fun Observable<Chat>.sortByHindexDescending(): Observable<Chat> =
        sorted { a, b -> -(a.historyIndex.compareTo(b.historyIndex)) }

    private fun Observable<Chat>.skipEmptyPrivateChats(): Observable<Chat> = filter {
        // Group chats are always kept. A private chat is kept if it has messages or its partner is
        // a configured bot. For example, a private chat with totalMsgCounter 0 and a non-bot
        // partner is dropped.
        it is Chat.Group ||
            it.totalMsgCounter > 0 ||
            it.withBot
    }

    /**
     * Returns false for non-private chats and for a null partner msisdn.
     */
    private val Chat.withBot: Boolean
        get() = (this as? Chat.Private)?.partnerMsisdn?.let { chatBotTypes.keys.contains(it) } ?: false

    private fun Observable<Chat>.updateChatsAsync(maxConcurrency: Int): Observable<Chat> {
        // delayErrors is true, so one chat failing does not cancel the others. The error is
        // reported only after every chat has finished.
        return flatMap({ chat ->
            chatInteractor.updateChat(chat)
                .logOnSubcribe { "${chat.id} updateChatsAsync" }
                .log { "${chat.id} passed updateChatsAsync" }
                .filter {
                    // Any other state leaves the Maybe empty, so that chat is not emitted and its
                    // index is not saved.
                    it.state == Chat.State.Ok ||
                        it.state == Chat.State.UserRemoved
                }
                .flatMapObservable {
                    // The four tasks run in parallel. Only the replace sync has its errors
                    // ignored, so a failure in any other task skips setChatHindex. The stored
                    // index and the emitted value come from the remote chat passed in, not from
                    // the updated result.
                    Completable.complete()
                        .doAsync(
                            loadLatestUnloadedMessages(chat).log { "${chat.id} passed loadLatestUnloadedMessages" },
                            enqueueStatusSync(chat),
                            refreshTabBadge(chat).log { "${chat.id} passed refreshTabBadge" },
                            messagesInteractor.syncChatMessagesReplaces(chat.id).onErrorComplete()
                        )
                        .andThen(chatInteractor.setChatHindex(chat.id, chat.historyIndex))
                        .andThen(Observable.just(chat))
                }
        }, true, maxConcurrency)
    }

    // On a full sync (no saved hindex) makes sure a private chat exists with every configured bot
    private fun <T : Any> Single<T>.createChatBotIfNeeded(hindex: Long): Single<T> = flatMap {
        // An index of zero or less counts as a full sync. For each bot, a failed lookup of its
        // private chat triggers creating that chat.
        if (hindex <= 0 && chatBotConfig is BotConfig.Enabled) {
            chatBotConfig.listOfBots.toObservable()
                .flatMapCompletable { bot ->
                    chatInteractor.getPrivateChatIdByMsisdn(bot.msisdn, false)
                        .onErrorResumeNext {
                            // A failure while creating the chat is not caught, so it fails the
                            // whole sync.
                            BotChatHandler.createChat(bot.msisdn).logOnSubcribe {
                                "createChatBotIfNeeded(): creating chat with bot #${bot.msisdn}"
                            }
                        }
                        .ignoreElement()
                }.andThen(Single.just(it))
        } else Single.just(it)
    }

    /**
     * The receiver finishes first, then every source is subscribed at once. mergeArray ends on the
     * first error.
     */
    private fun Completable.doAsync(vararg completables: CompletableSource): Completable =
        andThen(Completable.mergeArray(*completables))

    /**
     * The callback runs only after the badge counter refreshed without error.
     */
    private fun refreshTabBadge(chat: Chat) = messagesBadgeCounter.refresh()
        .andThen(callbackOnMessagesBadgeCounterRefresh(chat))

    private fun callbackOnMessagesBadgeCounterRefresh(chat: Chat) =
        Completable.fromAction { chatSyncCallbacks.onMessagesBadgeCounterRefresh(chat) }

    private fun callbackOnChatSyncDone(savedHindex: Long) =
        Completable.fromAction { chatSyncCallbacks.onChatSyncDone(savedHindex) }

    private fun loadLatestUnloadedMessages(chat: Chat) =
        messagesInteractor.loadLatestUnloadedMessages(chat.id, chat is Chat.Private, chat.msgLastIndex)

    private fun enqueueStatusSync(chat: Chat) = statusSync.enqueueSyncByHindex(
        StatusSyncDto(chat.id, chat.readHindex, chat.finalHindex, chat.deletedHindex)
    )

    /**
     * The warning for each chat is logged when this list is built, before anything subscribes.
     * With an empty list the merge completes at once. At most six enqueues run concurrently.
     */
    private fun enqueueSyncMissingMessages(chats: List<Chat>): Completable {
        return Completable.merge(chats.map { chat ->
            Timber.tag("CHAT_SYNC.Intr").w("enqueueSyncMissingMessages(): enqueueing missing msgs for chat ${chat.id}")
            messagesInteractor.enqueueMissedMessagesSync(chat.id, chat is Chat.Private)
        }.toFlowable(), 6)
    }

    /**
     * Sets the maxConcurrency of the flatMap in updateChatsAsync, so at most four chats are
     * updated at a time.
     */
    private val maxConcurrency: Int
        get() = 4

    companion object {
        const val TAG = "CHAT_SYNC.Intr"
    }
}
