/*
 * Chooses the notification channel for contact pushes: every contact push goes to the general chat
 * message channel, whatever the push contains.
 */
package ru.mivitra.android.components.notifications.notification.contact

import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.models.DataPush

class ContactChannelProvider(
    private val channelProvider: ChannelProvider,
) {
    fun getChannel(dataPush: DataPush.ContactDataPush) = channelProvider.prepareChatMsgGeneralChannel()

}
