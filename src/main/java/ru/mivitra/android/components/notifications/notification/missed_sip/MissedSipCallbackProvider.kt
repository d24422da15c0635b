/*
 * Creates the callback action button for a missed single SIP call notification. The intent uses
 * the action, category and extra keys from config.intentInfo, is restricted to this app's package,
 * and carries the caller number, the video flag and the SIP call id. generatePendingIntent then
 * wraps it, and the result becomes an action with a dial icon and label.
 */
package ru.mivitra.android.components.notifications.notification.missed_sip

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import ru.mivitra.android.components.notifications.R
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.utils.generatePendingIntent

internal class MissedSipCallbackProvider(private val context: Context, private val config: PushConfig) {

    /**
     * Taken from config on first access and then kept.
     */
    private val intentInfo by lazy {
        config.intentInfo
    }

    fun createCallbackAction(dataPush: DataPush.MissedSipCallDataPush): NotificationCompat.Action =
            generateCallbackAction(
                    pendingIntent = createMissedSipCallCallbackIntent(dataPush).generatePendingIntent(
                            requestCode = dataPush.sipCallId.hashCode(),
                            context = context
                    )
            )

    private fun createMissedSipCallCallbackIntent(dataPush: DataPush.MissedSipCallDataPush) =
            Intent(intentInfo.callbackMissedCall)
                    .addCategory(intentInfo.categoryIntent)
                    .setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    .setPackage(context.packageName)
                    .putExtra(intentInfo.extraCallerMsisdnKey, dataPush.callerMsisdn)
                    .putExtra(intentInfo.extraIsVideoCallKey, dataPush.isVideoCall)
                    .putExtra(intentInfo.extraSipCallIdKey, dataPush.sipCallId)

    private fun generateCallbackAction(pendingIntent: PendingIntent): NotificationCompat.Action =
            NotificationCompat.Action(
                    R.drawable.dial_audio,
                    context.getString(R.string.missed_call_callback),
                    pendingIntent
            )
}
