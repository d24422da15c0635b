/*
 * Room DAO for the session_info table, whose entity defaults every row to one fixed id. Reads come
 * back as a nullable row, a Maybe or an Observable. Updates and clear have no WHERE clause, so
 * they affect every row and return the count changed.
 */
package ru.mivitra.android.torronor.core.db.mod.core.session.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo

@Dao
interface SessionInfoDao {
    /**
     * ABORT makes a second insert with an existing id fail with a constraint error rather than
     * replace the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertSessionInfo(sessionInfo: SessionInfo): Long

    /**
     * Returns null on an empty table.
     */
    @Query("SELECT * FROM session_info LIMIT 1")
    fun getSessionInfo(): SessionInfo?

    @Transaction
    @Query("SELECT * FROM session_info LIMIT 1")
    fun getSessionInfoAsMaybe(): Maybe<SessionInfo>

    /**
     * Room re-queries on table changes, but it emits nothing while the table is empty.
     */
    @Transaction
    @Query("SELECT * FROM session_info LIMIT 1")
    fun getSessionInfoAsObservable(): Observable<SessionInfo>

    /**
     * Unlike the single-row stream, this emits an empty list once the row is deleted.
     */
    @Transaction
    @Query("SELECT * FROM session_info")
    fun getSessionInfoAsListObservable(): Observable<List<SessionInfo>>

    /**
     * Returns 0 when no session row exists, which callers treat as an error.
     */
    @Query("UPDATE session_info SET user_avatar_id = :avatarId")
    fun updateUserAvatar(avatarId: Long): Int

    @Query("UPDATE session_info SET user_name = :userName")
    fun updateUserName(userName: String): Int

    @Query("DELETE FROM session_info")
    fun clear(): Int
}
