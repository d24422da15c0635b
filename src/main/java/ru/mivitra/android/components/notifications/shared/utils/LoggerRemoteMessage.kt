/*
 * Writes the data payload of an incoming Firebase message to the debug log under MOD_TAG. Each
 * field is read by the key name that PushConfig.rawKey supplies, so the log follows whatever key
 * mapping the config holds.
 */
package ru.mivitra.android.components.notifications.shared.utils

import com.google.firebase.messaging.RemoteMessage
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import timber.log.Timber

internal class LoggerRemoteMessage(
    private val config: PushConfig
) {

    /**
     * Resolved on first use, so config.rawKey is read once per logger instance.
     */
    private val rawKey: PushConfig.RawKey by lazy { config.rawKey }

    fun logging(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        val data = remoteMessage.data
        // Only this field uses a literal key instead of a rawKey name.
        val id = data["id"]
        val message = data[rawKey.notificationText]
        val messageId = data[rawKey.messageId]
        val sound = data[rawKey.sound]
        val messageSender = data[rawKey.messageSender]
        val category = data[rawKey.category]
        val group = data[rawKey.chatId]
        val badge = data[rawKey.badgeCounter]
        val clean = data[rawKey.clean]
        val type = data[rawKey.type]
        val ewTime = data[rawKey.ewTime]
        val time = data[rawKey.time]
        val callIdFromServer = data[rawKey.sipCallId]
        val streamTypeString = data[rawKey.isVideoCallFlag]

        // Absent keys print as null. The | prefixes stay in the output, since trimIndent removes
        // only the shared indentation.
        Timber.tag(MOD_TAG).d(
            """
            PushConfig raw content:
            |from=$from
            |id=$id
            |category=$category
            |type=$type
            |badge=$badge
            |message=$message
            |a=$messageSender
            |group=$group
            |message_id=$messageId
            |sound=$sound
            |clean=$clean
            |time=$time
            |ew_time=$ewTime
            |streamTypeString=$streamTypeString
            |callIdFromServer=$callIdFromServer
        """.trimIndent()
        )
    }
}
