/*
 * Room access to the remote sync queue, used as a batch cycle. enqueueAndGetItems marks up to
 * count SEND rows and returns them, and the dequeue methods then delete rows that are still
 * marked. The enqueued flag is the only record of which rows make up the current batch.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.ContactXRemoteSyncQueue
import ru.mivitra.android.torronor.domain.feature.contactx.db.remotequeue.entity.SyncAction

@Dao
interface ContactXRemoteSyncQueueDao {

    @Insert
    fun insert(items: List<ContactXRemoteSyncQueue>)

    // SQLite on Android has no UPDATE ... LIMIT, so the batch is picked by a subquery
    @Query(
        """
            UPDATE contactx_remote_sync_queue SET 
                enqueued=1
            WHERE rowid IN (
                SELECT rowid FROM contactx_remote_sync_queue WHERE `action`=11 LIMIT :count
            );
        """
    )
    /**
     * The literal 11 is SyncAction.SEND's id, so only SEND rows are marked. There is no ORDER BY,
     * so which rows are picked follows no fixed order.
     */
    fun enqueueNextItems(count: Int)

    @Query("SELECT * FROM contactx_remote_sync_queue WHERE enqueued=1;")
    fun getEnqueuedItems(): List<ContactXRemoteSyncQueue>

    @Query("DELETE FROM contactx_remote_sync_queue WHERE enqueued=1;")
    fun dequeueItems()

    @Query("""
        DELETE
            FROM contactx_remote_sync_queue
            WHERE
                enqueued=1
                AND `action`=:action;
    """)
    fun dequeueSentExplicitItems(
        action:SyncAction = SyncAction.SEND
    )

    @Query("""
        DELETE
            FROM contactx_remote_sync_queue
            WHERE
                    isImplicit=1
                AND enqueued=1
                AND `action`=:action;
    """)
    /**
     * Deletes only marked rows with isImplicit set and leaves marked explicit rows in place.
     */
    fun dequeueSentImplicitItems(
        action:SyncAction = SyncAction.SEND
    )

    @Query("""
        DELETE
            FROM contactx_remote_sync_queue
            WHERE
                    `action`=:action;
    """)
    /**
     * Deletes every row with the given action, whether it is marked or not.
     */
    fun dequeueDeletedItems(
        action:SyncAction = SyncAction.DELETE
    )

    @Query("UPDATE contactx_remote_sync_queue SET enqueued=0;")
    fun clearEnqueued()

    /**
     * Clearing the old marks first keeps rows from an earlier batch from being returned again.
     * With count 2 and five SEND rows, two are returned; with count 0, none are.
     */
    fun enqueueAndGetItems(count: Int): List<ContactXRemoteSyncQueue> {
        clearEnqueued()
        enqueueNextItems(count)
        return getEnqueuedItems()
    }

}
