/*
 * Resolves the notification channel id for missed SIP pushes. A single call uses the caller's
 * custom chat channel if one exists, else the general chat channel. A conference call reuses
 * message channel selection through a synthesized message push. Any other type falls back to the
 * silent channel.
 */
package ru.mivitra.android.components.notifications.notification.missed_sip

import android.os.Build

import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.notification.message.MessageChannelProvider
import ru.mivitra.android.components.notifications.shared.models.DataPush

internal class MissedSipChannelProvider(
    private val channelProvider: ChannelProvider,
    private val messageChannelProvider: MessageChannelProvider
) {

    fun getSilentChannel(): String {
        // Channels exist only from API 26. Below that, a fixed id is returned, and
        // NotificationCompat ignores it there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelProvider.prepareSilentChannel()
        } else {
            "SILENT_CHANNEL"
        }
    }

    fun <T> getChannel(dataPush: T): String = when (dataPush) {
        is DataPush.MissedSipCallDataPush -> {
            // A null from the custom-channel lookup means the caller has no own channel, so the
            // general channel is used.
            channelProvider.prepareChatMsgCustomChannel(dataPush.callerMsisdn)
                ?: channelProvider.prepareChatMsgGeneralChannel()
        }

        is DataPush.MissedSipConfCallDataPush -> messageChannelProvider.getChannel(
            dataPush = dataPush.getMockedMessageDataPush()
        )

        else -> getSilentChannel()
    }

    /**
     * Only senderMsisdn carries data: chatId 42 becomes "42", so message channel lookup treats the
     * conference chat like a sender. All other fields are zero or empty.
     */
    private fun DataPush.MissedSipConfCallDataPush.getMockedMessageDataPush() =
        DataPush.MessageDataPush(
            chatId = 0,
            smsCenterMessageId = 0,
            messageId = 0,
            senderMsisdn = chatId.toString(),
            senderNickname = "",
            chatTitle = "",
            text = "",
            timestamp = "",
            badgeMissed = 0,
            badgeUnread = 0,
            isNotifyAnyway = false
        )
}
