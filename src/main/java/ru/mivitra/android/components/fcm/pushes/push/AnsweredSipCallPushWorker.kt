/*
 * Reacts to a push reporting an answered SIP call: the router is told the call with this sipCallId
 * was answered, the call log entry with the same id is marked answered, and the app icon badge is
 * set from the push. Unlike the missed-call handlers, it reads no notification settings and shows
 * no notification.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.shared.models.DataPush.AnsweredCallDataPush
import org.koin.core.component.KoinComponent
import timber.log.Timber

internal class AnsweredSipCallPushWorker(
    private val callLogInteractor: CallLogInteractor,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val router: PushRouter
) : KoinComponent {

    operator fun invoke(push: AnsweredCallDataPush) {
        Timber.tag("PushHandler").d("AnsweredSipCallPushWorker: invoke(push: $push)")
        router.abortOnMissedCall(sipCallId = push.sipCallId, answered = true)
        callLogInteractor.setCallIsAnswered(push.sipCallId)
        updateAppIconBadge(push)
    }

    private fun updateAppIconBadge(push: AnsweredCallDataPush) {
        shortcutBadgerInteractor.showBadge(push.badge)
        Timber.tag("PushHandler").d("AnsweredSipCallPushWorker: updateAppIconBadge() ${push}.badge=${push}.badge")
    }
}
