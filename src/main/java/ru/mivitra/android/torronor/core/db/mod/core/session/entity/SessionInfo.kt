/*
 * Room entity for the session row. Rows built without an id all share the primary key 1, so a
 * second insert clashes with the first. Every construction, Room's own row loading included,
 * overwrites one timestamp held in the companion object.
 */
package ru.mivitra.android.torronor.core.db.mod.core.session.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_info")
data class SessionInfo(
    @PrimaryKey
    val id: Int = 1, // Only one session in DB

    @ColumnInfo(name = "user_msisdn")
    val msisdn: String,

    @ColumnInfo(name = "session_access_token")
    val sessionId: String,

    @ColumnInfo(name = "device_id")
    val deviceId: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    @ColumnInfo(name = "user_name")
    val userName: String? = null,

    @ColumnInfo(name = "user_avatar_id")
    val avatarId: Long = -1L
) {
    /**
     * Falls back to msisdn while userName is null.
     */
    fun userTitle(): String = this.userName ?: this.msisdn

    companion object {
        fun getCreateTimestamp() = createTimestamp

        /**
         * Stays 0 until a SessionInfo is built. It is shared by all instances, so it is not kept
         * per row.
         */
        private var createTimestamp = 0L
    }

    /**
     * createdAt is in seconds, so createdAt = 5 stores 5000.
     */
    init {
        // Creation time of the last constructed session, in milliseconds
        createTimestamp = createdAt * 1000
    }
}
