/*
 * Conference counterpart of the answered-call handler: using the push's sipCallId, it tells the
 * router the call was answered and marks the call log entry answered, then sets the app icon badge
 * from the push. No settings lookup, notification or missed-call counter update takes place, so
 * the calls-tab counter is left as it is.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.fcm.pushes.interactors.CallLogInteractor
import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.fcm.pushes.navigation.PushRouter
import ru.mivitra.android.components.notifications.shared.models.DataPush.AnsweredSipConfCallDataPush
import org.koin.core.component.KoinComponent
import timber.log.Timber

internal class AnsweredSipConfCallPushWorker(
    private val callLogInteractor: CallLogInteractor,
    private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
    private val router: PushRouter,
) : KoinComponent {

    operator fun invoke(push: AnsweredSipConfCallDataPush) {
        Timber.tag("PushHandler").d("AnsweredConfCallDataPush: invoke(push: $push)")
        router.abortOnMissedCall(sipCallId = push.sipCallId, answered = true)
        callLogInteractor.setCallIsAnswered(push.sipCallId)
        updateAppIconBadge(push)
    }

    private fun updateAppIconBadge(push: AnsweredSipConfCallDataPush) {
        shortcutBadgerInteractor.showBadge(push.badge)
        Timber.tag("PushHandler").d("AnsweredConfCallDataPush: updateAppIconBadge() ${push}.badge=${push}.badge")
    }
}
