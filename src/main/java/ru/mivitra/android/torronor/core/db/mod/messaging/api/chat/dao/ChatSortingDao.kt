package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Maybe

/**
 * Timestamps that order the chat list. A message's own timestamp is its sending time when it is
 * incoming or not yet posted, and its posting time otherwise.
 */
@Dao
interface ChatSortingDao {

    @Query("""SELECT CASE WHEN isIncoming = 1 OR IFNULL(postUnixTimestampInMs, 0) = 0 THEN sentUnixTimestampInMs ELSE postUnixTimestampInMs END
        FROM Message WHERE chatId = :chatId AND IFNULL(serviceMessageId, 255) = 255
        ORDER BY messageIdForSorting DESC, localId DESC LIMIT 1""")
    fun getLastMessageTimestamp(chatId: Long): Maybe<Long>

    @Query("""SELECT IFNULL(sentUnixTimestampInMs, postUnixTimestampInMs) FROM Message
        WHERE chatId = :chatId AND IFNULL(serviceMessageId, 255) <> 255
        ORDER BY messageIdForSorting ASC, localId ASC LIMIT 1""")
    fun getFirstServiceMessageTimestamp(chatId: Long): Long?

    @Query("UPDATE ChatInfo SET sortTimestamp = :sortTimestamp, isSortTimestampApproximated = :isSortTimestampApproximated WHERE chatId = :chatId")
    fun updateSortingTime(chatId: Long, sortTimestamp: Long, isSortTimestampApproximated: Boolean)

    /** The sorting time of the chat that comes next after a chat of this history index. */
    @Query("SELECT sortTimestamp FROM ChatInfo WHERE historyIndex < :historyIndex ORDER BY historyIndex DESC LIMIT 1")
    fun getLastMessageTimestampForNearestChat(historyIndex: Long): Long?
}
