/*
 * Fills a group chat notification. The sender's chosen name is the title, the chat title is the
 * subtext, and the message appears in both collapsed and expanded forms.
 */
package ru.mivitra.android.components.notifications.notification.decorators

import android.content.Context

import androidx.core.app.NotificationCompat

import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush

class GroupMessageNotificationDecorator(
    private val context: Context,
    contactInteractor: ContactsAndChatsInteractor,
) : MessageNotificationWithNicknameDecorator<DataPush.MessageDataPush>(contactInteractor) {

    override fun decorate(builder: NotificationCompat.Builder, push: DataPush.MessageDataPush) {
        val selectedNickname = chooseNickname(push.senderMsisdn, push.senderNickname)
        // The collapsed text carries the name prefix, e.g. "Ann: hi", while the expanded big text
        // shows only the bounded message.
        val formattedMessage = "$selectedNickname: ${push.text}"
        with(builder) {
            setStyle(NotificationCompat.BigTextStyle().bigText(getBoundedText(push.text)))
            setContentTitle("${selectedNickname}:")
            setContentText(formattedMessage)
            setSubText(push.chatTitle)
        }
    }
}
