package ru.mivitra.android.components.notifications.notification.message

import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

class MessageChannelProvider(
    private val channelProvider: ChannelProvider,
    private val chatInfoProvider: ChatInfoProvider,
) {
    /**
     * The chat's custom channel when one exists (the sender's for a private chat), else the
     * general chat channel. An unknown chat counts as private.
     */
    fun getChannel(dataPush: DataPush.MessageDataPush): String {
        val isGroup = chatInfoProvider.getChatInfo(dataPush.chatId)
            .map { it.chatType != ChatType.PRIVATE }
            .onErrorReturnItem(false)
            .blockingGet()
        val customChannel = if (isGroup) {
            channelProvider.prepareChatMsgCustomChannel(dataPush.chatId)
        } else {
            channelProvider.prepareChatMsgCustomChannel(dataPush.senderMsisdn)
        }
        return customChannel ?: channelProvider.prepareChatMsgGeneralChannel()
    }

    fun getCloudChannel(): String = channelProvider.prepareChatMsgGeneralChannel()
}
