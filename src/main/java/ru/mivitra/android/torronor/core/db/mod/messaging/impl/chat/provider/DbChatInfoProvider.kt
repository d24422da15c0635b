/*
 * Implements ChatInfoProvider on top of a Room database, reading and writing chat rows through
 * chatInfoDao and, where a chat's messages or contact details are involved, through messageDao and
 * the contact cache DAO. Most write methods wrap a single DAO call in Completable.fromAction, so
 * nothing is written until the caller subscribes, and the work runs on whatever scheduler the
 * caller picks. A few methods instead return the DAO's own Single, Maybe or Observable, and some
 * run the DAO call directly on the calling thread. Chat deletion is paired with message cleanup,
 * chat creation derives a placeholder last message from stored data, and the mention list
 * re-queries whenever the maximum history index changes.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.chat.provider

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.api.orDefault
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageStatus
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.db.ContactXDCacheDbComponent
import timber.log.Timber

/**
 * Both DAO components are built from the one RoomDatabase passed in, so chat, message and contact
 * cache queries all go to the same database.
 */
internal class DbChatInfoProvider(
    roomDatabase: RoomDatabase,
) : ChatInfoProvider, KoinComponent {

    private val messagingDb: MessagingDbComponent = MessagingDbComponent.provide(roomDatabase)
    /**
     * Used only by createPrivateChat to look up a contact's display name and avatar by msisdn.
     */
    private val contactXCache: ContactXDCacheDbComponent = ContactXDCacheDbComponent.provide(roomDatabase)


    override fun getAllChatsAsList(): List<ChatInfo> {
        return messagingDb.chatInfoDao().getAllChatInfos()
    }

    override fun getTotalUnreadMessageCount(): Int {
        // The DAO count is narrowed with toInt, so a total beyond Int range would wrap rather than
        // fail.
        return messagingDb.chatInfoDao().getTotalUnreadMessageCount().toInt()
    }

    override fun updateChatAvatarPath(chatId: Long, avatarPath: String?): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().updateChatAvatarPath(chatId, avatarPath) }
    }


    override fun saveChats(chats: List<ChatInfo>): Completable = Completable.fromAction {
        // Logs the whole list, including every field of every chat.
        Timber.tag(TAG).d("saveChats(): chats=$chats")
        messagingDb.chatInfoDao().insertChatInfos(chats)
    }

    override fun getChatWithBot(): Single<ChatInfo> {
        return messagingDb.chatInfoDao().getChatWithBot()
    }

    override fun containsChatBot(): Single<Int> {
        return messagingDb.chatInfoDao().containsChatBot()
    }

    override fun deleteChats(chatIds: List<Long>): Completable {
        return Completable.fromAction {
            // Each id is handled on its own and failures are not reported: for ids [5, 7], where
            // setDeleted updates no row for 7, the messages of chat 5 are removed and 7 is skipped
            // silently, unlike setDeleted below, which errors.
            for (chatId in chatIds) {
                // messages are removed only when the chat row was actually marked deleted
                if (messagingDb.chatInfoDao().setDeleted(chatId) == 1) {
                    messagingDb.messageDao().deleteAllMessagesInChats(listOf(chatId))
                }
            }
        }
    }

    override fun createDeletedChat(chat: ChatInfo): Completable {
        return Completable.fromAction {
            // The row is inserted first, then any messages already stored under that chat id are
            // removed, so the chat exists afterwards with an empty history.
            messagingDb.chatInfoDao().insertChatInfos(listOf(chat))
            messagingDb.messageDao().deleteAllMessagesInChats(listOf(chat.chatId))
        }
    }

    override fun updateChatCounterInfoByCache(chatId: Long): Completable {
        return Completable.fromAction {
            // The counter is recounted from the message table rather than adjusted by a delta, so
            // repeated calls give the same result.
            val counter = messagingDb.messageDao().getChatUnreadMessagesCount(chatId)
            messagingDb.chatInfoDao().updateChatCounterInfo(chatId, counter.toLong())
        }
    }

    override fun updateChatCalendarCounterInfoByCache(chatId: Long): Completable {
        // Unlike the method above, both steps stay in the reactive chain: the count Single feeds
        // flatMapCompletable, and if the count errors the update never runs.
        return messagingDb.messageDao().getChatUnreadCalRecMessagesCount(chatId)
            .flatMapCompletable { messagingDb.chatInfoDao().updateChatCalendarCounterInfo(chatId, it) }
    }

    override fun updateChatCounterInfo(chatId: Long, counter: Long): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().updateChatCounterInfo(chatId, counter) }
    }

    override fun updateChatCounterAndLastMessageInfo(
        chatId: Long,
        counter: Long,
        lastMsg: LastMessageDto
    ): Completable {
        return Completable.fromAction {
            // Passes messageStatus along with the other last-message fields; the bot variant below
            // drops it and stores the chatInfo string instead.
            messagingDb.chatInfoDao().updateChatCounterAndLastMessageInfo(
                chatId,
                counter,
                lastMsg.isIncoming,
                lastMsg.body,
                lastMsg.fileType,
                lastMsg.deliveredDate,
                lastMsg.existence,
                lastMsg.messageStatus
            )
        }
    }

    override fun setChatHindex(chatId: Long, newHindex: Long): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().setChatHindex(chatId, newHindex) }
    }

    override fun setLastTypingText(chatId: Long, lastTypingText: String?): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().setLastTypingText(chatId, lastTypingText) }
    }

    override fun setLastQuotedMessage(
        chatId: Long,
        lastQuotedMessageId: Long?
    ): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().setLastQuotedMessage(chatId, lastQuotedMessageId) }
    }

    override fun setLastEditMessage(
        chatId: Long,
        lastEditMessageId: Long?
    ): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().setLastEditMessage(chatId, lastEditMessageId) }
    }

    override fun getLastTypingText(chatId: Long): Single<String>? {
        // The nullable Single from the DAO is returned as is; the same holds for the two getters
        // below.
        return messagingDb.chatInfoDao().getLastTypingText(chatId)
    }

    override fun getLastQuotedMessage(chatId: Long): Single<List<Message>>? {
        return messagingDb.chatInfoDao().getLastQuotedMessage(chatId)
    }

    override fun getLastEditMessage(chatId: Long): Single<List<Message>>? {
        return messagingDb.chatInfoDao().getLastEditMessage(chatId)
    }


    override fun updateChatBotCounterAndLastMessageInfo(
        chatId: Long,
        counter: Long,
        lastMsg: LastMessageDto,
        chatInfo: String
    ): Completable {
        return Completable.fromAction {
            // Same fields as the regular update except that messageStatus is not written and the
            // extra chatInfo string is stored.
            messagingDb.chatInfoDao().updateChatBotCounterAndLastMessageInfo(
                chatId,
                counter,
                lastMsg.isIncoming,
                lastMsg.body,
                lastMsg.fileType,
                lastMsg.deliveredDate,
                chatInfo,
                lastMsg.existence,
            )
        }
    }

    override fun updateChatLastMessageInfo(
        chatId: Long,
        lastMsg: LastMessageDto
    ): Completable {
        return Completable.fromAction {
            messagingDb.chatInfoDao().updateChatLastMessageInfo(
                chatId,
                lastMsg.isIncoming,
                lastMsg.body,
                lastMsg.fileType,
                lastMsg.deliveredDate,
                lastMsg.existence,
                lastMsg.messageStatus
            )
        }
    }

    override fun updateChatCalendarLastMessageInfo(
        chatId: Long,
        lastMsg: LastMessageDto
    ): Int {
        // Runs synchronously on the caller's thread and returns the DAO's Int as is; fileType and
        // messageStatus are not written here.
        return messagingDb.chatInfoDao().updateChatCalendarLastMessageInfo(
            chatId,
            lastMsg.isIncoming,
            lastMsg.body,
            lastMsg.deliveredDate,
            lastMsg.existence,
        )
    }

    override fun createChat(chatInfo: ChatInfo): Completable {
        return Completable.fromAction {
            val lastMessageTimestamp = messagingDb.chatInfoDao().getLastMessageTimestamp(chatInfo.chatId)
            // A null maximum, as when no chat row has a history index, becomes 0, so any
            // non-negative historyIndex passes the comparison below.
            val maxHindex = messagingDb.chatInfoDao().getMaxHindex() ?: 0L
            // the stored timestamp is reused only when the chat is not behind the newest history index
            val dateStamp = if (lastMessageTimestamp != null && chatInfo.historyIndex >= maxHindex) {
                lastMessageTimestamp
            } else {
                0L
            }
            // A placeholder is built only when the caller supplied no last message. For example,
            // with a stored timestamp of 1000, historyIndex 50 and a maximum of 50, deliveredDate
            // is 1000; with historyIndex 40 it is 0; with no stored timestamp it is 0.
            val lastMessage = chatInfo.lastMessage
                ?: LastMessageDto(deliveredDate = dateStamp, messageStatus = MessageStatus.UNKNOWN)
            // copy leaves the caller's ChatInfo untouched; only the copy is logged and inserted.
            val info = chatInfo.copy(lastMessage = lastMessage)
            Timber.tag(TAG).d("createChat(): chatInfo=$info")
            messagingDb.chatInfoDao().insertChatInfos(listOf(info))
        }
    }


    override fun createPrivateChat(chatInfo: ChatInfo): Completable {
        return Completable.fromAction {
            // Only the first participant msisdn is looked up. With null or empty participants, or
            // a cache miss, the chain yields null and the original chatInfo is what is passed to
            // orDefault.
            val mainContactInfo = chatInfo.participantsMsisdn?.firstOrNull()?.let { msisdn ->
                contactXCache.cacheDao().provideByMsisdn(msisdn)
            }?.let {
                // Only the title and avatar are taken from the contact; every other field keeps
                // the caller's value.
                chatInfo.copy(
                    chatTitle = it.displayName,
                    avatarUri = it.avatarThumbUri,
                )
            }
            val info = mainContactInfo.orDefault(chatInfo)
            Timber.tag(TAG).d("createPrivateChat(): chatInfo=$info")
            messagingDb.chatInfoDao().insertChatInfos(listOf(info))
        }
    }

    override fun updateGroupName(chatId: Long, chatTitle: String?): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().updateGroupName(chatId, chatTitle) }
    }

    override fun updateGroupAvatar(
        chatId: Long,
        backendAvatarId: Long,
        avatarUri: String?
    ): Completable {
        return Completable.fromAction {
            messagingDb.chatInfoDao().updateGroupAvatar(chatId, backendAvatarId, avatarUri)
        }
    }

    override fun updateGroupParticipants(
        chatId: Long,
        participantsMsisdn: List<String>,
        participantsCount: Int
    ): Completable {
        return Completable.fromAction {
            messagingDb.chatInfoDao()
                .updateGroupParticipants(chatId, participantsMsisdn, participantsCount)
        }
    }

    override fun updateLastChatMessageFromLocal(chatId: Long): Completable {
        // Returns an already completed Completable, so callers that chain on it continue at once
        // without touching the database.
        return Completable.complete() // do nothing
    }

    override fun getPrivateChatIdByMsisdn(msisdn: String): Single<Long> {
        // The single msisdn is wrapped in a list and the lookup is limited to ChatType.PRIVATE
        // chats.
        return messagingDb.chatInfoDao()
            .getChatIdByMsisdnAsSingle(listOf(msisdn), ChatType.PRIVATE)
    }

    override fun getAllChats(isChatBotFirst: Boolean): Observable<List<ChatInfo>> {
        // The ordering is chosen by picking one of two DAO queries; nothing is sorted here.
        return if (isChatBotFirst) messagingDb.chatInfoDao().getAllChatInfosChatBotFirstAsObservable2() else messagingDb.chatInfoDao()
            .getAllChatInfosAsObservable()
    }

    override fun getAllChatsWithMentions(
        isChatBotFirst: Boolean,
        showOnlyHumanChats: Boolean
    ): Observable<List<ChatInfoExtendedDto>> {
        // The max-index stream acts only as a change trigger, and its value is ignored.
        // throttleLatest passes the first emission at once, then at most one per 600 ms, keeping
        // the latest: emissions at 0, 100 and 300 ms cause queries at 0 and 600 ms.
        return messagingDb.chatInfoDao().getMaxHindexObservable()
            .throttleLatest(600, TimeUnit.MILLISECONDS, Schedulers.io())
            .map {
                // The list query runs synchronously inside map, on the thread that throttleLatest
                // emits on.
                messagingDb.chatInfoDao()
                    .getAllChatInfosWithMentionsChatBotFirstAsList(isChatBotFirst, showOnlyHumanChats)
            }
    }

    override fun getChatInfo(chatId: Long): Single<ChatInfo> {
        return messagingDb.chatInfoDao().getChatInfoAsSingle(chatId)
    }

    override fun getChatInfoAsSingleAsList(chatId: Long): Single<List<ChatInfo>> {
        return messagingDb.chatInfoDao().getChatInfoAsSingleAsList(chatId)
    }

    override fun getChatInfoAsObservable(chatId: Long): Observable<ChatInfo> {
        return messagingDb.chatInfoDao().getChatInfoAsObservable(chatId)
    }

    override fun getChatInfoExtendedAsObservableAsList(chatId: Long): Observable<List<ChatInfoExtendedDto>> {
        return messagingDb.chatInfoDao().getChatInfoExtendedAsObservableAsList(chatId)
    }

    override fun setDeleted(chatId: Long): Completable {
        // fromCallable turns the IllegalStateException from check into onError when no row was
        // updated, so subscribers see a missing chat as a failure; setLeaved and
        // setLastCompletelyVisibleLocalId below behave the same way.
        return Completable.fromCallable {
            check(messagingDb.chatInfoDao().setDeleted(chatId) > 0) {
                "Can't set deleted for chat with id: $chatId"
            }
        }
    }

    override fun setLeaved(chatId: Long): Completable {
        return Completable.fromCallable {
            check(messagingDb.chatInfoDao().setLeaved(chatId) > 0) {
                "Can't set leaved for chat with id: $chatId"
            }
        }
    }

    override fun setLastCompletelyVisibleLocalId(chatId: Long, localId: Long?): Completable {
        return Completable.fromCallable {
            // A null localId is passed through to the DAO; only the updated-row count decides
            // success.
            check(messagingDb.chatInfoDao().setLastCompletelyVisibleLocalId(chatId, localId) > 0) {
                "Can't set last completely visible LocalId for chat with id: $chatId"
            }
        }
    }

    override fun getReplaceHindex(chatId: Long): Single<Long> {
        return messagingDb.chatInfoDao().getReplaceHindex(chatId)
    }

    override fun setReplaceHindex(chatId: Long, replaceHindex: Long): Completable {
        return Completable.fromAction { messagingDb.chatInfoDao().setReplaceHindex(chatId, replaceHindex) }
    }

    override fun updateFirstUnreadIndexByMaxReadIndex(
        chatId: Long,
        possibleNewIndex: Long
    ): Completable {
        return Completable.fromAction {
            // The STATUS_SYNC tag is shared with the read, final and deleted index setters, so
            // their calls can be followed together in the log.
            Timber.tag("STATUS_SYNC").d("updateFirstUnreadIndexByMaxReadIndex($chatId, $possibleNewIndex)")
            messagingDb.chatInfoDao()
                .updateFirstUnreadIndexByMaxReadIndex(chatId, possibleNewIndex)
        }
    }

    override fun setReadHindex(chatId: Long, readHindex: Long): Completable {
        return Completable.fromAction {
            Timber.tag("STATUS_SYNC").d("setReadHindex($chatId, $readHindex)")
            messagingDb.chatInfoDao().setReadHindex(chatId, readHindex)
        }
    }

    override fun setFinalHindex(chatId: Long, finalHindex: Long): Completable {
        return Completable.fromAction {
            Timber.tag("STATUS_SYNC").d("setFinalHindex($chatId, $finalHindex)")
            messagingDb.chatInfoDao().setFinalHindex(chatId, finalHindex)
        }
    }

    override fun setDeletedHindex(chatId: Long, deletedHindex: Long): Completable {
        return Completable.fromAction {
            Timber.tag("STATUS_SYNC").d("deletedHindex($chatId, $deletedHindex)")
            messagingDb.chatInfoDao().setDeletedHindex(chatId, deletedHindex)
        }
    }

    override fun setAdministrator(chatId: Long, administratorsMsisdn: List<String>): Completable {
        return Completable.fromAction {
            messagingDb.chatInfoDao().setAdministrators(chatId, administratorsMsisdn)
        }
    }

    override fun setOwner(chatId: Long, ownerMsisdn: String): Completable {
        return Completable.fromAction {
            messagingDb.chatInfoDao().setOwner(chatId, ownerMsisdn)
        }
    }

    override fun setChatIsPinned(chatId: Long, isPinned: Boolean): Completable {
        return Completable.fromAction {
            Timber.tag(TAG).d("setChatIsPinned($chatId, $isPinned)")
            messagingDb.chatInfoDao().setChatIsPinned(chatId, isPinned)
        }
    }

    override fun insertChatInfoCalendar(chatInfo: ChatInfo): Long {
        // Runs on the caller's thread and returns the DAO's Long without wrapping it in a reactive
        // type.
        return messagingDb.chatInfoDao().insertChatInfo(chatInfo)
    }

    override fun getMaxHindex(): Maybe<Long> {
        return messagingDb.chatInfoDao()
            .let { dao -> Maybe.fromCallable { dao.getMaxHindex() } }
    }

    private companion object {
        /**
         * Used for this class's general logs; the history-index setters log under STATUS_SYNC
         * instead.
         */
        private const val TAG = "ChatInfoProvider"
    }
}
