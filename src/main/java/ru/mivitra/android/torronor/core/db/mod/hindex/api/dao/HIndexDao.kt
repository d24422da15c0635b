/*
 * Room queries over the index table, keyed by scope type plus id: one upsert, a single-value read,
 * a full listing, and two deletes (a whole scope type or one row).
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItemEntity
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScopeType

@Dao
interface HIndexDao {
    /**
     * REPLACE turns insert into an upsert, so a row with the same scope and id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setHIndex(item: HIndexItemEntity)

    @Query("""
        SELECT value FROM ${HIndexEntry.TABLE_NAME} 
        WHERE ${HIndexEntry.COL_SCOPE} = :scope AND ${HIndexEntry.COL_ID} = :id
        """)
    fun getHIndex(scope: HIndexScopeType, id: Long): Long?

    @Query("""
        SELECT * FROM ${HIndexEntry.TABLE_NAME} 
        """)
    fun getAllHIndex(): List<HIndexItemEntity>


    @Query("""
        DELETE FROM ${HIndexEntry.TABLE_NAME} 
        WHERE ${HIndexEntry.COL_SCOPE} = :scope"""
    )
    /**
     * Deletes every id under the type, e.g. all Chat rows at once.
     */
    fun deleteHIndex(scope: HIndexScopeType)

    @Delete
    fun deleteHIndex(item: HIndexItemEntity)
}
