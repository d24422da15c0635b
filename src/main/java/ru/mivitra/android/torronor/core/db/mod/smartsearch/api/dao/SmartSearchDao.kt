/*
 * Room DAO behind search, where each query returns an RxJava Single and runs inside a Room
 * transaction. The first two queries search message body and file name through the MessageFts
 * full-text index and also return offsets(MessageFts) as searchOffsets. The other two search
 * ChatInfo rows of one chat type with LIKE '%substring%', which in SQLite ignores ASCII case.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao

import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto

interface SmartSearchDao {

    @Transaction
    @Query(
        "select *, offsets(MessageFts) as searchOffsets " +
            "from MessageFts left join Message " +
            "on Message.id = MessageFts.rowid " +
            "where MessageFts " +
            "match '*'||:substring||'*' " +
            "and chatId = :chatId " +
            "order by unixTime;"
    )
    /**
     * The substring is joined between asterisks with || and passed to MATCH. The left join maps
     * each FTS row to its Message by rowid. Rows are kept only for the given chatId and sorted
     * oldest first by unixTime.
     */
    fun getMatchingMessagesForChat(chatId: Long, substring: String): Single<List<SmartSearchResultDto>>

    @Transaction
    @Query(
        "select *, " +
            "max(mostRecentMsg.unixTime) as maxUnixTime, " +
            "" +
            "(select count(id) from Message as childMsg where " +
            "childMsg.chatId == mostRecentMsg.chatId and " +
            "childMsg.read = 0 and " +
            "childMsg.incoming = 1 and " +
            "childMsg.deleted = 0) as unreadMessagesCount, " +
            "" +
            "(select title from ChatInfo where ChatInfo.chatId = mostRecentMsg.chatId) as chatTitle, " +
            "" +
            "(select coalesce(thumbUri, avatarUri) from Avatar " +
            "where " +
            "Avatar.id = mostRecentMsg.avatarId) " +
            "as avatarUri, " +
            "" +
            "(select ChatInfo.type from ChatInfo where ChatInfo.chatId = mostRecentMsg.chatId) " +
            "as chatType, " +
            "" +
            "(select muteTs from ChatInfo where ChatInfo.chatId = mostRecentMsg.chatId) " +
            "as chatMuteTs " +
            "" +
            "from " +
            "(select *, offsets(MessageFts) as searchOffsets from Message join MessageFts " +
            "on Message.id = MessageFts.rowid " +
            "where MessageFts MATCH '*'||:substring||'*' " +
            "order by Message.unixTime desc) " +
            "as mostRecentMsg " +
            "where mostRecentMsg.deleted != 1 " +
            "group by mostRecentMsg.chatId " +
            "order by mostRecentMsg.unixTime DESC"
    )
    /**
     * The inner query sorts matches newest first. The outer query drops rows with deleted = 1 and
     * groups them by chatId. Because max(unixTime) is the only aggregate, SQLite takes the bare
     * columns from the row with the largest unixTime, so each chat gives its newest match.
     * Subqueries add the unread count (incoming, unread, not deleted), the title, the avatar
     * (thumbUri if not null, else avatarUri), the type and muteTs.
     */
    fun getNewestMatchingMessageForEachChat(substring: String): Single<List<SmartSearchResultWithChatInfoDto>>

    @Transaction
    @Query(
        "select * from ChatInfo as chat " +
        "where " +
        "type = :chatType " +
        "and " +
        "memberId " +
        "like '%'||:substring||'%'"
    )
    /**
     * Matches the substring anywhere in memberId.
     */
    fun getChatsWithMatchingParticipants(chatType: ChatType, substring: String): Single<List<ChatInfo>>

    @Transaction
    @Query(
        "select *, avatarUri, " +
            "(select count(id) from Message " +
                "where chatId = ChatInfo.chatId and " +
                "incoming = 1 and " +
                "read = 0 and " +
                "deleted = 0 and " +
                "authorId is not null) as unreadMessagesCount " +
            "from ChatInfo " +
            "left join Avatar on ChatInfo.avatarId = Avatar.id " +
            "where type = :chatType and title like '%'||:substring||'%' " +
                "order by unreadMessagesCount desc, lastMessageUt is null desc, lastMessageUt desc"

    )
    /**
     * The left join keeps chats that have no Avatar, and their avatarUri is then null. The unread
     * count also needs authorId to be non-null. Sort order is most unread first, then chats with a
     * null lastMessageUt, then newest lastMessageUt.
     */
    fun getChatsWithMatchingTitles(chatType: ChatType, substring: String): Single<List<ChatInfo>>
}
