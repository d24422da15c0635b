/*
 * Builds a group message notification: decorate picks a display name through the inherited
 * chooseNickname, writes it and the message text into a custom RemoteViews layout shown with
 * DecoratedCustomViewStyle, and also sets both as the builder's plain content title and text.
 */
package com.symelio.tcell.decorators

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.symelio.tcell.R
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.notification.decorators.MessageNotificationWithNicknameDecorator
import ru.mivitra.android.components.notifications.shared.models.DataPush

/**
 * Group message notification with a custom 5-line layout. On Android N and above the chat title
 * is shown as the sub text; on older versions it is shown inside the custom layout.
 */
class ChigapGroupMessageNotification5LinesDecorator(
    private val context: Context,
    contactInteractor: ContactsAndChatsInteractor
) : MessageNotificationWithNicknameDecorator<DataPush.MessageDataPush>(contactInteractor) {

    /**
     * Read afresh from the running SDK level on every access, so both checks in decorate give the
     * same answer.
     */
    private val isNVersionOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    override fun decorate(builder: NotificationCompat.Builder, push: DataPush.MessageDataPush) {
        val nickname = chooseNickname(push.senderMsisdn, push.senderNickname)
        val views = RemoteViews(context.packageName, R.layout.small_notification_simple_5_lines_layout)
        // The group_name view is made visible only below N; on N and later its visibility comes
        // from the layout itself.
        if (!isNVersionOrLater) {
            views.setViewVisibility(R.id.group_name, View.VISIBLE)
            views.setTextViewText(R.id.group_name, push.chatTitle)
        }
        views.setTextViewText(R.id.title, nickname)

        views.setTextViewText(R.id.text, push.text)
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(views)
        // The title and text are set on the builder as well as in the custom view.
        builder.setContentTitle(nickname)
        builder.setContentText(push.text)
        if (isNVersionOrLater) {
            builder.setSubText(push.chatTitle)
        }
    }
}
