/*
 * Contract for handling a cloud message push, invoked like a function.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.shared.models.DataPush

internal interface CloudMessagePushWorker {

  operator fun invoke(push: DataPush.CloudMessagePush)
}
