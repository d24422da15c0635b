/*
 * Creates the tap action for a contact notification. It builds an Intent for the configured
 * contact action, limited to this app's package and carrying the msisdn, then wraps it in a
 * PendingIntent.
 */
package ru.mivitra.android.components.notifications.notification.contact

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.utils.generatePendingIntent

class ContactPendingIntentProvider(
    private val context: Context,
    private val config: PushConfig,
) {
    private val intentInfo: PushConfig.IntentInfo by lazy {
        config.intentInfo
    }

    fun createContactPendingIntent(dataPush: DataPush.ContactDataPush): PendingIntent {
        // Using the msisdn hash as the request code gives each contact its own PendingIntent,
        // because Android ignores extras when matching them; the same contact always gets the same
        // code.
        return createContactActionIntent(dataPush).generatePendingIntent(requestCode = dataPush.msisdn.hashCode(), context = context)
    }

    private fun createContactActionIntent(dataPush: DataPush.ContactDataPush): Intent {
        return Intent(intentInfo.actionContact).addCategory(intentInfo.categoryIntent)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .setPackage(context.packageName)
            .putExtra(intentInfo.extraContactMsisdnKey, dataPush.msisdn)
    }
}
