/*
 * Handles a missed SIP call push. It records the raw push in the cache and starts the SIP call
 * service as a non-incoming call with no caller. When the push carries a time, it adds the call to
 * the call log and then notifies according to the caller's contact settings. The notification and
 * the badge both depend on those settings being enabled.
 */
package ru.mivitra.android.components.fcm.pushes.push.legacy

import ru.mivitra.android.components.fcm.pushes.interactors.CacheInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.fcm.pushes.push.MissedSipCallPushWorker
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import timber.log.Timber

internal class LegacyMissedSipCallPushWorker(
    private val callLogInteractor: CallLogInteractor,
    private val notificationInteractor: NotificationProvider,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val router: PushRouter,
    private val cacheInteractor: CacheInteractor
) : MissedSipCallPushWorker {

    override fun invoke(push: DataPush.MissedSipCallDataPush) {
        Timber.tag("PushHandler").d("Missed sip call push handler")

        cacheInteractor.saveRxEvent("MissedSipCallPushWorker: $push")

        // Runs before the time check, so the service is started even for pushes that are never
        // logged or shown.
        router.startSipCallService(sipCallId = push.sipCallId, isIncoming = false, callerMsisdn = null)

        // A blank time skips both the call-log entry and the notification.
        if (push.time.isNotBlank()) {
            callLogInteractor.addMissedCallToLog(push)

            val callerMsisdn = push.callerMsisdn
            // If fetching settings throws, the error is logged and the method returns. The
            // call-log entry added above stays, but nothing is shown.
            val notificationSettings = try {
                pushSettingsInteractor.fetchNotificationSettingsContact(callerMsisdn)
            } catch (e: Throwable) {
                Timber.tag("PushHandler").e(e)
                return
            }
            showNotificationAndBadge(push, notificationSettings)
        }
    }

    private fun showNotificationAndBadge(push: DataPush.MissedSipCallDataPush, settings: PushSettings) {
        if (settings.enabled) {
            notificationInteractor.showNotificationAboutMissedSipCall(push, settings)
            // Unlike the message worker, the badge is updated only when notifications are enabled.
            shortcutBadgerInteractor.showBadge(push.badge)
        }
    }
}
