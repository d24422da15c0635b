/*
 * Builds the tap PendingIntent for both missed SIP notification types. Both overloads wrap the
 * same extra-less intent: the missed-call action and category from config.intentInfo, activity
 * reuse flags, and this app's package. They differ only in the request code, which is taken from
 * the push's sipCallId hash.
 */
package ru.mivitra.android.components.notifications.notification.missed_sip

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.utils.generatePendingIntent

internal class MissedSipPendingIntentProvider(
    private val context: Context,
    private val config: PushConfig
) {

    private val intentInfo by lazy {
        config.intentInfo
    }

    fun createPendingIntent(
        dataPush: DataPush.MissedSipConfCallDataPush
    ): PendingIntent = createMissedSipCallActionIntent().generatePendingIntent(
        requestCode = dataPush.sipCallId.hashCode(),
        context = context
    )

    fun createPendingIntent(dataPush: DataPush.MissedSipCallDataPush): PendingIntent =
        createMissedSipCallActionIntent().generatePendingIntent(
            requestCode = dataPush.sipCallId.hashCode(),
            context = context
        )

    private fun createMissedSipCallActionIntent() =
        Intent(intentInfo.actionMissedCall)
            .addCategory(intentInfo.categoryIntent)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            .setPackage(context.packageName)
}
