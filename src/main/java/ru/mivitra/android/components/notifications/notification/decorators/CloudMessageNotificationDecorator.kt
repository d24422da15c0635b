/*
 * Fills a notification with a cloud message's title and body, using a big-text style for the
 * expanded view.
 */
package ru.mivitra.android.components.notifications.notification.decorators

import android.content.Context

import androidx.core.app.NotificationCompat

import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.shared.models.DataPush

class CloudMessageNotificationDecorator(private val context: Context) : MessageNotificationDecorator<DataPush.CloudMessagePush> {

    override fun decorate(
        builder: NotificationCompat.Builder,
        push: DataPush.CloudMessagePush,
    ) {
        with(builder) {
            // The expanded view shows the body cut to 300 characters plus "...", while the
            // collapsed content text keeps the full body.
            setStyle(NotificationCompat.BigTextStyle().bigText(getBoundedText(push.body)))
            setContentTitle(push.title)
            setContentText(push.body)
        }
    }
}
