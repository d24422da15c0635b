package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.dao

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.SrvAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity.TABLE_SRV_AVATAR

@androidx.room.Dao
interface SrvAvatarDao {

    /**
     * REPLACE overwrites the row whose srvContactId already exists, so a newer avatarId from the
     * server is kept; use update to change only the URIs.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun insert(srvAvatars: SrvAvatar)

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun insert(srvAvatars: List<SrvAvatar>)

    /**
     * Matches msisdn against srvContactId and leaves avatarId unchanged.
     */
    @androidx.room.Query("UPDATE $TABLE_SRV_AVATAR SET avatarUri = :avatarUri, avatarThumbUri = :avatarThumbUri WHERE srvContactId = :msisdn")
    fun update(msisdn: String, avatarUri: String?, avatarThumbUri: String?)

}
