/*
 * Handles a missed SIP call push by first telling the router the call ended unanswered, then
 * adding it to the call log, both before any settings lookup. Notification settings are looked up
 * for the caller's number; if that lookup throws, the handler logs and returns, so no
 * notification, app badge or calls-tab counter update happens. Otherwise the notification appears
 * only when enabled, the app badge is always set, and the missed-call counter is updated last.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush.MissedSipCallDataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import timber.log.Timber

internal class ActualMissedSipCallPushWorker(
    private val callLogInteractor: CallLogInteractor,
    private val notificationInteractor: NotificationProvider,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val router: PushRouter,
    private val missedCallCounterUseCase: MissedCallCounterUseCase,
) : MissedSipCallPushWorker {

    override operator fun invoke(push: MissedSipCallDataPush) {
        Timber.tag("PushHandler").d("Missed sip call push handler $push")
        router.abortOnMissedCall(push.sipCallId, answered = false)
        Timber.tag("PushHandler").d("abort on missed call ${push.sipCallId}")
        callLogInteractor.addMissedCallToLog(push)
        Timber.tag("PushHandler").d("saved to call log")

        val callerMsisdn: String = push.callerMsisdn
        val notificationSettings: PushSettings
        try {
            // Contact settings keyed by the caller's number are used here, unlike the conference
            // handler, which reads group settings by chat id.
            notificationSettings = pushSettingsInteractor.fetchNotificationSettingsContact(callerMsisdn)
        } catch (e: Throwable) {
            Timber.tag("PushHandler").e(e)
            return
        }

        showNotificationAndBadge(push, notificationSettings)
        // Runs after the badge, so a failed settings fetch above leaves the calls-tab counter
        // untouched.
        missedCallCounterUseCase.invoke(push.badgeMissed)
        Timber.tag("PushHandler").d("calls tab badge value set to ${push.badgeMissed}")
    }

    private fun showNotificationAndBadge(push: MissedSipCallDataPush, notificationSettings: PushSettings) {
        // Disabled settings only suppress the notification; the badge is still shown.
        if (notificationSettings.enabled) {
            notificationInteractor.showNotificationAboutMissedSipCall(push, notificationSettings)
        }
        shortcutBadgerInteractor.showBadge(push.badge)
        Timber.tag("PushHandler").d("notification and app badge (${push}.badge) shown")
    }
}
