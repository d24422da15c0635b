/*
 * Builds a mailto intent for an email invite and opens it through an app chooser. If no app can
 * handle it, a toast is shown instead.
 */
package ru.mivitra.rbgroupchatprofile.domain.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.mivitra.rbgroupchatprofile.domain.R
import ru.mivitra.shared.android.utils.toast

fun Context.sendEmailInvite(email: String, subject: String, text: String) {
    Intent(Intent.ACTION_SENDTO).run {
        type = "text/plain"
        // Subject, body and recipient are each URI-encoded so spaces or ampersands in them cannot
        // break the mailto query.
        data = Uri.parse("mailto:?subject=${Uri.encode(subject)}&body=${Uri.encode(text)}&to=${Uri.encode(email)}")
        val chooser = Intent.createChooser(this, this@sendEmailInvite.getString(R.string.activity_contact_message_via_email))
        this@sendEmailInvite.openSpecificActivity(chooser, R.string.activity_contact_no_app_to_handle_intent)
    }
}

private fun Context.openSpecificActivity(intent: Intent, errorMessageId: Int? = null) {
    // A null resolveActivity result means no activity matches, and startActivity would then throw
    // ActivityNotFoundException. Without an errorMessageId, the call does nothing.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else if (errorMessageId != null) {
        toast(errorMessageId)
    }
}
