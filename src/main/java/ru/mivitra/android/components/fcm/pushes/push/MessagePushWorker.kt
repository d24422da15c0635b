/*
 * Contract with one overload for cloud message pushes and one for message data pushes.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.shared.models.DataPush

internal interface MessagePushWorker {

  operator fun invoke(push: DataPush.CloudMessagePush)

  operator fun invoke(push: DataPush.MessageDataPush)
}
