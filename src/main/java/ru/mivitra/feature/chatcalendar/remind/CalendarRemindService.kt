/*
 * Schedules wake-up alarms that deliver a calendar record's chat id and record id to
 * CalendarRemindBroadcastReceiver at the record's reminder time. createReminder builds the
 * broadcast intent, wraps it in a one-shot PendingIntent keyed by the record id, and registers it
 * with AlarmManager. The service cannot be bound, and it asks to be restarted after being killed.
 */
package ru.mivitra.feature.chatcalendar.remind

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.calendar.api.provider.CalRecordProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.calendar.entity.CalRecord
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import timber.log.Timber

class CalendarRemindService : Service(), KoinComponent {

    private val messageInteractor: MessageInteractor by inject()
    private val calRecProvider: CalRecordProvider by inject()
    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        Timber.tag("CALENDAR").d("CalendarRemindService onDestroy()")
        // Disposes any subscriptions held in disposables before the service is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; the incoming
        // intent is ignored.
        return Service.START_STICKY
    }

    private fun createReminder(calRec: CalRecord) {
        Timber.tag("CALENDAR").d("CalendarRemindService createReminder(): $calRec")
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this.applicationContext, CalendarRemindBroadcastReceiver::class.java)

        intent.putExtra(CalendarRemindContract.EXTRA_CHAT_CALENDAR_REMIND_CHATID_KEY, calRec.chatId)
        intent.putExtra(CalendarRemindContract.EXTRA_CHAT_CALENDAR_REMIND_CALRECID_KEY, calRec.id)

        // FLAG_IMMUTABLE is only added from API 23 up, hence the version check. FLAG_ONE_SHOT lets
        // the PendingIntent be sent once.
        val flags = if (isAtLeastM()) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT

        // Extras do not count when PendingIntents are matched, so the request code comes from the
        // record id; FLAG_CANCEL_CURRENT then replaces only a pending reminder of the same record.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, calRec.id.hashCode(), intent, flags)

        // RTC_WAKEUP reads eventRemind as wall-clock epoch milliseconds and wakes the device when
        // the alarm fires; set() may deliver inexactly on newer API levels.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calRec.eventRemind, pendingIntent)
    }

    /**
     * VERSION_CODES.M is API level 23.
     */
    fun isAtLeastM() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
