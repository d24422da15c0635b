/*
 * Builds the ongoing, max-priority call notification, with a title taken from a string resource
 * and text naming the other party, and a full-screen intent for urgent display.
 */
package ru.mivitra.calllib.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import ru.mivitra.calllib.call.CallInfo

fun buildNotification(
    context: Context,
    channel: String,
    textRes: Int,
    resultPendingIntent: PendingIntent?,
    resultPendingContentIntent: PendingIntent?,
    callInfo: CallInfo?
): Notification {
    return NotificationCompat.Builder(context, channel)
        .setAutoCancel(false)
        .setContentText(callInfo?.calleeInfo?.name ?: callInfo?.callee ?: "")
        .setContentTitle(context.getString(textRes))
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setSmallIcon(android.R.drawable.ic_menu_call)
        .setOnlyAlertOnce(true)
        .setOngoing(true)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(resultPendingContentIntent)
        .setFullScreenIntent(resultPendingIntent, true).build()
}
