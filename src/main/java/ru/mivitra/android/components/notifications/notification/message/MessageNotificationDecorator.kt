package ru.mivitra.android.components.notifications.notification.message

import androidx.core.app.NotificationCompat

/**
 * Fills the title, text and style of a message notification for one kind of push.
 */
interface MessageNotificationDecorator<PUSH> {
    fun decorate(builder: NotificationCompat.Builder, push: PUSH)
}
