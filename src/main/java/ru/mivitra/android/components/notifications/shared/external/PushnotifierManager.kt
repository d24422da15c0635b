/*
 * Forwards calls to notification collaborators that it resolves from Koin. initModule runs the
 * init manager, and the cancel calls go to the notification provider, either by chat id or for
 * missed SIP calls.
 */
package ru.mivitra.android.components.notifications.shared.external

import kotlin.LazyThreadSafetyMode
import ru.mivitra.android.components.notifications.NotificationInitManager
import ru.mivitra.android.components.notifications.NotificationProvider
import org.koin.core.component.KoinComponent

public class PushnotifierManager : KoinComponent {

    /**
     * Looked up once, on first use, so Koin must be started before any method here runs.
     */
    private val notificationProvider: NotificationProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationProvider>()
    }

    private val notificationInitManager: NotificationInitManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NotificationInitManager>()
    }

    public fun initModule() {
        notificationInitManager.init()
    }

    public fun cancelPushByChatId(chatId: Int) {
        notificationProvider.cancelNotificationById(chatId)
    }

    public fun cancelMissedSipCallPush() {
        notificationProvider.cancelMissedSipCallNotifications()
    }
}
