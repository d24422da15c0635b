package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Аватар контакта. Часть acp-модели данных.
 */
@Entity(tableName = "contactx_acp_avatars")
data class AcpAvatar(
    @PrimaryKey
    val acpContactId: Long,
    /**
     * URI фотографии контакта (маленькой, thumb-версии).
     */
    val photoThumbUri: String?,
    /**
     * URI фотографии контакта (полноразмерной).
     */
    val photoUri: String?
)
