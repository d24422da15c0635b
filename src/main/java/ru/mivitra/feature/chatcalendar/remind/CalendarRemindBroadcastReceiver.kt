/*
 * Handles a fired reminder alarm. It reads the chat and record ids from the intent extras and asks
 * the interactor to save the happened record and its message on the io scheduler. It then shows a
 * notification for the returned message; errors are only logged.
 */
package ru.mivitra.feature.chatcalendar.remind

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.feature.chatcalendar.domain.CalendarRemindInteractor
import timber.log.Timber

class CalendarRemindBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val calendarRemindInteractor: CalendarRemindInteractor by inject()
    private val notificationProvider: NotificationProvider by inject()
    private var mContext: Context? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        Timber.tag("CALENDAR").d("CalendarRemindBroadcastReceiver onReceive !!!")
        mContext = context
        // A null intent stops handling here, since no ids can be read from it.
        intent ?: return

        // A missing extra defaults to -1, and that value is passed to the interactor unchanged.
        val chatId = intent.getLongExtra(CalendarRemindContract.EXTRA_CHAT_CALENDAR_REMIND_CHATID_KEY, -1L)
        val calRecordId = intent.getLongExtra(CalendarRemindContract.EXTRA_CHAT_CALENDAR_REMIND_CALRECID_KEY, -1L)

        Timber.tag("CALENDAR").d("CalendarRemindBroadcastReceiver onReceive chatId: $chatId, calRecordId: $calRecordId")

        // onReceive returns right after subscribing, so the save and the notification both run
        // after it has returned. The subscription is not stored anywhere.
        calendarRemindInteractor.saveHapennedCalRecordAndMessage(chatId, calRecordId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .map { message ->
                    Timber.tag("CALENDAR").d("CalendarRemindBroadcastReceiver saveHapennedCalRecordAndMessage Message: ${message.localId}")
                    // map is used only for this side effect; the empty success handler discards
                    // its result.
                    notificationProvider.showNotificationAboutCalendarRemind(message)
                }
                .subscribe({ }, { error -> Timber.tag("CALENDAR").e(error, "CalendarRemindBroadcastReceiver saveHapennedCalRecordAndMessage failed") })
    }
}
