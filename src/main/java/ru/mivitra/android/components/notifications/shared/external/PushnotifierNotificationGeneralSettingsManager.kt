/*
 * Rebuilds notification channels when general notification settings change. Each handler reads the
 * current general settings through PushSettingsInteractor and hands the whole snapshot to
 * ChannelProvider, which rebuilds the matching channel. Both dependencies come from Koin and are
 * resolved lazily on first use.
 */
package ru.mivitra.android.components.notifications.shared.external

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway

/**
 * Интерфейс для отслеживания Push общих настроек уведомлений
 */
internal class PushnotifierNotificationGeneralSettingsManager :
    NotificationsSettingsGeneralChannelsGateway,
    KoinComponent {

    /**
     * Resolved by Koin on first access, so the Koin module must provide both objects before any
     * handler runs.
     */
    private val pushSettingsInteractor: PushSettingsInteractor by inject()
    private val channelProvider: ChannelProvider by inject()

    /** Событие изменения настроек оповещений сообщений чатов */
    override fun changeMessageSoundSettings() {
        // This call blocks the calling thread until the general settings have loaded on the IO
        // scheduler.
        val pushSettings = pushSettingsInteractor.fetchNotificationSettingsGeneral()
        channelProvider.rebuildChatMsgGeneralChannel(pushSettings)
    }

    /** Событие изменения настроек оповещений входящих вызовов */
    override fun changeIncallVibrationSettings() {
        val pushSettings = pushSettingsInteractor.fetchNotificationSettingsGeneral()
        // The vibration and sound handlers rebuild the same channel from the full snapshot, so it
        // reflects every current value whichever one changed.
        channelProvider.rebuildIncallGeneralChannel(pushSettings)
    }

    /** Событие изменения настроек оповещений входящих вызовов */
    override fun changeIncallSoundSettings() {
        val pushSettings = pushSettingsInteractor.fetchNotificationSettingsGeneral()
        channelProvider.rebuildIncallGeneralChannel(pushSettings)
    }
}
