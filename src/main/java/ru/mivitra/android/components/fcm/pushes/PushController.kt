/*
 * Routes each parsed DataPush to the worker for its kind: resolve matches the push's subtype and
 * calls that worker's invoke with it. Each listed kind has exactly one worker, and two kinds,
 * aborted missed calls and aborted unread messages, share the badge counter worker.
 */
package ru.mivitra.android.components.fcm.pushes

import ru.mivitra.android.components.fcm.pushes.push.AnsweredSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.AnsweredSipConfCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.BadgeCounterPushWorker
import ru.mivitra.android.components.fcm.pushes.push.CloudMessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.ContactPushWorker
import ru.mivitra.android.components.fcm.pushes.push.IncomingSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.IncomingSipConfCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.MessagePushWorker
import ru.mivitra.android.components.fcm.pushes.push.MissedSipCallPushWorker
import ru.mivitra.android.components.fcm.pushes.push.MissedSipConfCallPushWorker
import ru.mivitra.android.components.notifications.shared.models.DataPush

import timber.log.Timber

/**
 * Hands every parsed push to the worker of its kind.
 */
internal class PushController(
    private val badgeCounterPushWorker: BadgeCounterPushWorker,
    private val messagePushWorker: MessagePushWorker,
    private val cloudMessagePushWorker: CloudMessagePushWorker,
    private val missedSipCallPushWorker: MissedSipCallPushWorker,
    private val incomingSipCallPushWorker: IncomingSipCallPushWorker,
    private val incomingSipConfCallPushWorker: IncomingSipConfCallPushWorker,
    private val answeredSipConfCallPushWorker: AnsweredSipConfCallPushWorker,
    private val missedSipConfCallPushWorker: MissedSipConfCallPushWorker,
    private val answeredSipCallPushWorker: AnsweredSipCallPushWorker,
    private val contactPushWorker: ContactPushWorker,
) {

    /**
     * Branches are tested in order and the first matching type wins; each branch passes the
     * smart-cast push, so every worker receives its own subtype.
     */
    fun resolve(push: DataPush) {
        // A DataPush subtype with no branch here reaches else and is dropped after a warning under
        // the PushHandler tag, so a new kind needs its own branch and worker to be handled.
        when (push) {
            is DataPush.MessageDataPush -> messagePushWorker(push)
            is DataPush.CloudMessagePush -> cloudMessagePushWorker(push)
            is DataPush.AbortMissedCallsDataPush -> badgeCounterPushWorker(push)
            is DataPush.AbortUnreadMessages -> badgeCounterPushWorker(push)
            is DataPush.IncomingSipCallDataPush -> incomingSipCallPushWorker(push)
            is DataPush.MissedSipCallDataPush -> missedSipCallPushWorker(push)
            is DataPush.AnsweredCallDataPush -> answeredSipCallPushWorker(push)
            is DataPush.IncomingSipConfCallDataPush -> incomingSipConfCallPushWorker(push)
            is DataPush.MissedSipConfCallDataPush -> missedSipConfCallPushWorker(push)
            is DataPush.AnsweredSipConfCallDataPush -> answeredSipConfCallPushWorker(push)
            is DataPush.ContactDataPush -> contactPushWorker(push)
            else -> Timber.tag("PushHandler").w("No worker for $push")
        }
    }
}
