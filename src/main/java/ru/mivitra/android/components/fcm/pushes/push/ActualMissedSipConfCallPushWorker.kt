/*
 * Handles a missed SIP conference call push with the same steps as the one-to-one handler, but in
 * a different order: the router is told the call ended unanswered, the call log entry is added and
 * the missed-call counter is updated before any settings lookup. Settings come from the
 * conference's chat id. If that lookup throws, the handler logs and returns, so the calls-tab
 * counter is already updated while the notification and app badge are skipped.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush.MissedSipConfCallDataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import timber.log.Timber

internal class ActualMissedSipConfCallPushWorker(
    private val callLogInteractor: CallLogInteractor,
    private val notificationInteractor: NotificationProvider,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val router: PushRouter,
    private val missedCallCounterUseCase: MissedCallCounterUseCase,
) : MissedSipConfCallPushWorker {


    override operator fun invoke(push: MissedSipConfCallDataPush) {
        Timber.tag("PushHandler").d("Missed sip conf call push handler $push")

        // answered = false marks the call as missed for the router, in contrast with the
        // answered-call handlers, which pass true.
        router.abortOnMissedCall(push.sipCallId, answered = false)
        Timber.tag("PushHandler").d("abort on missed call ${push.sipCallId}")

        callLogInteractor.addMissedCallToLog(push)
        Timber.tag("PushHandler").d("saved to call log")

        // Placed before the settings fetch, so this counter update survives a failed lookup below.
        missedCallCounterUseCase.invoke(push.badgeMissed)
        Timber.tag("PushHandler").d("calls tab badge value set to ${push.badgeMissed}")

        val chatId: Long = push.chatId
        val notificationSettings: PushSettings
        try {
            notificationSettings = pushSettingsInteractor.fetchNotificationSettingsGroup(chatId)
        } catch (e: Throwable) {
            Timber.tag("PushHandler").e(e)
            return
        }

        showNotificationAndBadge(push, notificationSettings)
    }

    private fun showNotificationAndBadge(
        push: MissedSipConfCallDataPush,
        notificationSettings: PushSettings,
    ) {
        // Only the notification depends on the enabled flag; the app badge is set regardless.
        if (notificationSettings.enabled) {
            notificationInteractor.showNotificationAboutMissedSipConfCall(push, notificationSettings)
        }
        shortcutBadgerInteractor.showBadge(push.badge)
        Timber.tag("PushHandler").d("notification and app badge (${push}.badge) shown")
    }
}
