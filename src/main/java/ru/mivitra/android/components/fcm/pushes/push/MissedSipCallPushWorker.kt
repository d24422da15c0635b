/*
 * Contract for handling a missed SIP call push, invoked like a function.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.shared.models.DataPush

internal interface MissedSipCallPushWorker {

  operator fun invoke(push: DataPush.MissedSipCallDataPush)
}
