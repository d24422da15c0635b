/*
 * Builds the intent that starts CallActivity. NEW_TASK allows the start from a non-activity
 * context, and CLEAR_TOP removes any activities above an existing CallActivity in its task.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Context
import android.content.Intent
import ru.mivitra.calllib.call.CallIntentBuilder

class CallActivityIntentBuilder: CallIntentBuilder {
    override fun buildIntent(context: Context): Intent {
        val intent = Intent(context, CallActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }
}
