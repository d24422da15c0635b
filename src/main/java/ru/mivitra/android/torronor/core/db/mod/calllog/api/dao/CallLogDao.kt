/*
 * Room DAO for the calllog table, keyed by call_id. Generated queries read, delete and flag single
 * rows. The default methods merge incoming entries: insertCallLog goes through insertOrUpdate,
 * which reads the stored row, combines it with the new one in updateByCompare and writes the
 * result with a REPLACE insert.
 */
package ru.mivitra.android.torronor.core.db.mod.calllog.api.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType

@Dao
interface CallLogDao {

    /**
     * REPLACE overwrites any row with the same call_id, so the merged copy takes the stored row's
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(callLogEntry: CallLogEntry)

    /**
     * Returns null when no row has this id; insertOrUpdate uses that to spot a first insert.
     */
    @Query("SELECT * FROM calllog WHERE call_id = :callId")
    fun getCallLogEntry(callId: String): CallLogEntry?

    /**
     * Удалить запись о звонке
     */
    @Query("DELETE FROM CallLog WHERE call_id = :callId")
    fun deleteCallLog(callId: String): Int

    /**
     * Удаление записей о звонке по списку id
     */
    @Query("DELETE FROM CallLog WHERE call_id IN (:callIdList)")
    fun deleteCallLogList(callIdList: List<String>): Int

    /**
     * Установить/снять пропущенность для звонка
     */
    @Query("UPDATE CallLog set missed_call=:isMissed WHERE call_id = :callId")
    fun setCallIsMissed(callId: String, isMissed: Boolean): Int

    /**
     * Получить записи о звонках по признаку пропущенности
     */
    @Query("SELECT * FROM CallLog WHERE missed_call= :missing ORDER BY start_timestamp DESC")
    fun getCallLogsByMissingAsSingle(missing: Boolean): Single<List<CallLogEntry>>

    @Query("DELETE FROM CallLog")
    fun clear(): Int

    fun insertCallLog(callLog: CallLogEntry) = insertOrUpdate(callLog)

    /**
     * Entries are merged one at a time, so duplicates of one callId in the list are combined in
     * list order.
     */
    fun insertCallLogs(callLogs: List<CallLogEntry>) {
        for (log in callLogs) {
            insertCallLog(log)
        }
    }

    fun insertOrUpdate(newCallLogEntry: CallLogEntry) {
        val oldCallLogEntry = getCallLogEntry(newCallLogEntry.callId)
        // With no stored row the new entry is merged with itself and is written unchanged.
        updateByCompare(oldCallLogEntry ?: newCallLogEntry, newCallLogEntry)
    }

    fun updateByCompare(oldCallLogEntry: CallLogEntry, newCallLogEntry: CallLogEntry) {
        // Fields not listed below keep the old values. Start time and duration take the larger
        // value. A stored not-missed flag stays false, and a stored missed flag takes the new
        // value. VIDEO replaces any stored media type. Example: old (missed, 30, AUDIO) with new
        // (not missed, 45, VIDEO) gives (not missed, 45, VIDEO).
        insertOrReplace(
            oldCallLogEntry.copy(
                startTimestamp = maxOf(oldCallLogEntry.startTimestamp, newCallLogEntry.startTimestamp),
                duration = maxOf(oldCallLogEntry.duration, newCallLogEntry.duration),
                missedCall = if (oldCallLogEntry.missedCall) newCallLogEntry.missedCall else oldCallLogEntry.missedCall,
                mediaType = if (newCallLogEntry.mediaType == MediaType.VIDEO) MediaType.VIDEO else oldCallLogEntry.mediaType
            )
        )
    }
}
