/*
 * Recreates notification groups and channels when isEqualOrHigherThanOreoOs holds and default
 * setup is not yet recorded, or when the stored rebuild flag is set. init first clears the rebuild
 * flag and records default setup. It then removes channels and groups, recreates the groups, and
 * rebuilds the incoming-call and chat-message general channels with default PushSettings.
 */
package ru.mivitra.android.components.notifications

import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.group.GroupManager
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.components.notifications.shared.utils.isEqualOrHigherThanOreoOs

import timber.log.Timber

class NotificationInitManager(
    private val groupManager: GroupManager,
    private val channelProvider: ChannelProvider,
    private val preferences: PushnotifierPreferences
) {

    fun init() {
        Timber.tag("Notifications").d("init groups and channels")

        // If neither condition holds, init only logs and changes nothing.
        if (isNeedToInit(preferences) ||
            isNeedRebuildChannels(preferences)
        ) {

            Timber.tag("Notifications").d("init groups and channels -> action")

            // сброс флага типа инициализации групп и каналов для системных нотификаций
            preferences.clearInitGroupChannelFlag()
            // установление того, что были произведены инициализация основных каналов и групп
            preferences.setDefaultInitChannelsFlag()

            // Existing channels and groups are removed before anything is recreated, and the
            // groups are recreated before the channels are rebuilt.
            channelProvider.removeChannels()
            groupManager.removeGroups()
            groupManager.createGroups()

            channelProvider.rebuildIncallGeneralChannel(PushSettings())
            channelProvider.rebuildChatMsgGeneralChannel(PushSettings())
        }
    }

    /**
     * init clears this flag before rebuilding, so each time the flag is set it triggers one
     * rebuild.
     */
    private fun isNeedRebuildChannels(preferences: PushnotifierPreferences) =
        preferences.getInitGroupChannelFlag()

    /**
     * Becomes false once the default-init flag reads as set, so this path runs at most until
     * setDefaultInitChannelsFlag takes effect.
     */
    private fun isNeedToInit(preferences: PushnotifierPreferences) =
        isEqualOrHigherThanOreoOs() && !preferences.getDefaultInitChannelsFlag()
}
