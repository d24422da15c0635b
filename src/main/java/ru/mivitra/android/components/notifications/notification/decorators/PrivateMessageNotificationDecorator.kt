/*
 * Fills a one-to-one chat notification: the sender's chosen name is the title and the message text
 * is the content.
 */
package ru.mivitra.android.components.notifications.notification.decorators

import android.content.Context

import androidx.core.app.NotificationCompat

import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush

class PrivateMessageNotificationDecorator(
    private val context: Context,
    contactInteractor: ContactsAndChatsInteractor,
) : MessageNotificationWithNicknameDecorator<DataPush.MessageDataPush>(contactInteractor) {

    override fun decorate(builder: NotificationCompat.Builder, push: DataPush.MessageDataPush) {
        val selectedNickname = chooseNickname(push.senderMsisdn, push.senderNickname)
        with(builder) {
            // The expanded big text is the message cut to 300 characters plus "...", while the
            // collapsed line keeps the full text.
            setStyle(NotificationCompat.BigTextStyle().bigText(getBoundedText(push.text)))
            setContentTitle(selectedNickname)
            setContentText(push.text)
        }
    }
}
