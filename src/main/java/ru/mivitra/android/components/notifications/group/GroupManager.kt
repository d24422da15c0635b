/*
 * Creates and deletes the app's notification channel groups, using the ids and names for the
 * general, in-call and chat-message groups from the PushConfig group info. Each operation returns
 * early when isLessThanOreoOs() is true, because channel groups only exist from Android 8.0 (API
 * 26).
 */
package ru.mivitra.android.components.notifications.group

import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.utils.isLessThanOreoOs
import timber.log.Timber

/**
 * Manage channel groups. Create them
 *
 * Can do operations with channel groups
 */
class GroupManager(
    private val context: Context,
    private val config: PushConfig
) {

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    private val groupInfo: PushConfig.NotificationGroupInfo by lazy {
        config.notificationGroupInfo
    }

    fun removeGroups() {
        Timber.tag("Notifications").d("remove groups of channels")
        if (isLessThanOreoOs()) {
            return
        }

        Timber.tag("Notifications").d("remove groups of channels -> action")
        // This deletes every channel group the system reports for the app, not just the three that
        // createGroups makes. Deleting a group also deletes the channels in it.
        notificationManager.notificationChannelGroups.forEach {
            notificationManager.deleteNotificationChannelGroup(it.id)
        }
    }

    fun createGroups() {
        Timber.tag("Notifications").d("create groups of channels")
        if (isLessThanOreoOs()) {
            return
        }

        Timber.tag("Notifications").d("create groups of channels -> action")
        val groupList = listOf(
            NotificationChannelGroup(
                groupInfo.generalGroupId,
                groupInfo.generalGroupName
            ),
            NotificationChannelGroup(
                groupInfo.incallGroupId,
                groupInfo.incallGroupName
            ),
            NotificationChannelGroup(
                groupInfo.chatMsgGroupId,
                groupInfo.chatMsgGroupName
            )
        )

        // Group creation goes through the platform NotificationManager, while removeGroups uses
        // the lazily created compat manager.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannelGroups(groupList)
    }
}
