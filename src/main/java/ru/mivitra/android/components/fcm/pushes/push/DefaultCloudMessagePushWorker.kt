/*
 * Default cloud message handler that forwards each push unchanged to the MessagePushWorker
 * overload for cloud pushes.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.shared.models.DataPush

internal class DefaultCloudMessagePushWorker(
  private val messagePushWorker: MessagePushWorker,
) : CloudMessagePushWorker {

  override operator fun invoke(push: DataPush.CloudMessagePush) {
    messagePushWorker(push)
  }
}
