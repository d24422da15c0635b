/*
 * Room DAO for the contactx_acp_avatars table that builds an upsert from an UPDATE keyed by
 * acpContactId and an insert that ignores conflicts.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity.AcpAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util.ifZeroChanges

@Dao
interface AcpAvatarDao {

    @Query(" UPDATE contactx_acp_avatars" +
            " SET photoThumbUri = :photoThumbUri, photoUri = :photoUri" +
            " WHERE acpContactId = :acpContactId")
    /**
     * Returns the number of rows changed; since acpContactId is the primary key, this is 0 or 1.
     */
    fun update(acpContactId: Long, photoThumbUri: String?, photoUri: String?): Int

    fun updateOrInsert(avatar: AcpAvatar) {
        // The update count goes to ifZeroChanges, which gates the insertOrIgnore fallback; an
        // existing row has both URIs overwritten, nulls included.
        update(avatar.acpContactId, avatar.photoThumbUri, avatar.photoUri).ifZeroChanges {
            insertOrIgnore(avatar)
        }
    }

    /** Вставляем с игнорированием конфликта primary key. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(avatar: AcpAvatar)

    /**
     * Uses Room's default ABORT strategy, so a list with an already stored acpContactId fails.
     */
    @Insert
    fun insert(avatars: List<AcpAvatar>)
}
