/*
 * Contract for classifying a received FCM RemoteMessage as a PushType.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import com.google.firebase.messaging.RemoteMessage

import ru.mivitra.android.components.notifications.shared.models.PushType

interface PushTypeParser {
    fun parse(message: RemoteMessage): PushType
}
