package ru.mivitra.android.torronor.core.db.mod.calllog.api.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Информация по одному звонку.
 * @property callId id звонка.
 * @property msisdn msisdn звонка.
 * @property calleeTitle заголовок для отображения.
 * @property contactId id контакта (если был найден), который совершал звонок.
 * @property avatarUri uri аватара (если был найден), который совершал звонок.
 * @property startTimestamp время начала разговора.
 * @property duration длительность разговора.
 * @property channel канал связи.
 * @property direction направление звонка.
 * @property missedCall признак пропущенного звонка.
 * @property mediaType тип медиаданных звонка.
 */
@Entity(tableName = "calllog")
data class CallLogEntry(
    @PrimaryKey
    @ColumnInfo(name = CallLogEntity.CALL_ID)
    val callId: String,
    @ColumnInfo(name = CallLogEntity.MSISDN)
    val msisdn: String,
    @ColumnInfo(name = CallLogEntity.CALLEE_TITLE)
    val calleeTitle: String?,
    @ColumnInfo(name = CallLogEntity.CONTACT_ID, index = true)
    val contactId: Long? = null,
    @ColumnInfo(name = CallLogEntity.AVATAR_URI)
    val avatarUri: String? = null,
    @ColumnInfo(name = CallLogEntity.START_TIME_STAMP)
    val startTimestamp: Long,
    @ColumnInfo(name = CallLogEntity.DURATION)
    val duration: Long,
    @ColumnInfo(name = CallLogEntity.CHANNEL)
    val channel: CallChannel,
    @ColumnInfo(name = CallLogEntity.DIRECTION)
    val direction: CallDirection,
    @ColumnInfo(name = CallLogEntity.MISSED)
    val missedCall: Boolean = false,
    @ColumnInfo(name = CallLogEntity.MEDIA_TYPE)
    val mediaType: MediaType
)
