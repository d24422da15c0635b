/*
 * Picks the incoming-call notification channel and refreshes per-conversation message channels,
 * using a Koin-resolved ChannelProvider and PushSettingsInteractor. Each refresh first checks that
 * a custom channel exists, then fetches the current settings for that chat or contact and rebuilds
 * the channel from them.
 */
package ru.mivitra.android.components.notifications.shared.external

import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor

public class PushnotifierNotificationChannelManager : KoinComponent {

    private val pushSettingsInteractor: PushSettingsInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PushSettingsInteractor>()
    }

    private val channelProvider: ChannelProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ChannelProvider>()
    }

    /**
     * Prefers the contact's custom channel. When that returns null, it falls back to the general
     * incall channel, so a non-null channel id is returned.
     */
    public fun getIncallChannel(msisdn: String): String {
        return channelProvider.prepareIncallCustomChannel(msisdn)
            ?: channelProvider.prepareIncallGeneralChannel()
    }

    /**
     * Does nothing unless a custom channel already exists for the chat, so no new channel is
     * created here.
     */
    public fun changeTitleOfMessageChannelIfNeed(chatId: Long) {
        if (channelProvider.isExistChatMsgCustomChannel(chatId)) {
            val settings = pushSettingsInteractor.fetchNotificationSettingsGroup(chatId)
            channelProvider.rebuildChatMsgCustomChannel(settings, chatId)
        }
    }

    /**
     * Same check by phone number, using contact settings instead of group settings.
     */
    public fun changeTitleOfMessageChannelIfNeed(msisdn: String) {
        if (channelProvider.isExistChatMsgCustomChannel(msisdn)) {
            val settings = pushSettingsInteractor.fetchNotificationSettingsContact(msisdn)
            channelProvider.rebuildChatMsgCustomChannel(settings, msisdn)
        }
    }
}
