/*
 * Defines the Room row for an avatar, keyed by srvContactId, holding avatarId and two URIs that
 * start null.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.avatar.entity

@androidx.room.Entity(tableName = TABLE_SRV_AVATAR)
data class SrvAvatar(
    @androidx.room.PrimaryKey
    val srvContactId: String,
    val avatarId: Long,
    val avatarUri: String? = null,
    val avatarThumbUri: String? = null
)

/** The table of server avatars. */
const val TABLE_SRV_AVATAR = "contactx_srv_avatar"
