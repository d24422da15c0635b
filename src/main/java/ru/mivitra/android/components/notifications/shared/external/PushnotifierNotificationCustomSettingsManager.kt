/*
 * Implements the notification-settings gateway by mapping each settings change onto
 * ChannelProvider. Disable calls remove the custom channel for a chat id or phone number. Change
 * calls fetch fresh settings from PushSettingsInteractor and rebuild the matching message or
 * incall channel. Unlike the channel manager, these rebuild without first checking that a custom
 * channel exists.
 */
package ru.mivitra.android.components.notifications.shared.external

import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway

public class PushnotifierNotificationCustomSettingsManager : NotificationsSettingsCustomChannelsGateway, KoinComponent {

    private val pushSettingsInteractor: PushSettingsInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<PushSettingsInteractor>()
    }

    private val channelProvider: ChannelProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ChannelProvider>()
    }

    override fun disableMessageSoundSettings(chatId: Long) {
        channelProvider.removeChatMsgCustomChannel(chatId)
    }

    /**
     * Group settings are fetched by chat id, while the msisdn overloads use contact settings.
     */
    override fun changeMessageSoundSettings(chatId: Long) {
        val settings = pushSettingsInteractor.fetchNotificationSettingsGroup(chatId)
        channelProvider.rebuildChatMsgCustomChannel(settings, chatId)
    }

    override fun disableMessageSoundSettings(msisdn: String) {
        channelProvider.removeChatMsgCustomChannel(msisdn)
    }

    override fun changeMessageSoundSettings(msisdn: String) {
        val settings = pushSettingsInteractor.fetchNotificationSettingsContact(msisdn)
        channelProvider.rebuildChatMsgCustomChannel(settings, msisdn)
    }

    override fun disableIncallSoundSettings(msisdn: String) {
        channelProvider.removeIncallCustomChannel(msisdn)
    }

    /**
     * Incall channels are rebuilt from the same contact settings that the message channel uses.
     */
    override fun changeIncallSoundSettings(msisdn: String) {
        val settings = pushSettingsInteractor.fetchNotificationSettingsContact(msisdn)
        channelProvider.rebuildIncallCustomChannel(settings, msisdn)
    }
}
