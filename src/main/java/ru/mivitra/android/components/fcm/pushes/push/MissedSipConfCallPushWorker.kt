/*
 * Contract for handling a missed SIP conference call push, invoked like a function.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.shared.models.DataPush

internal interface MissedSipConfCallPushWorker {

  operator fun invoke(push: DataPush.MissedSipConfCallDataPush)
}
