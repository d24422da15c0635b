/*
 * Builds a mailto intent carrying the recipient, subject and body, and wraps it in a chooser
 * titled with a string resource. The chooser starts only when the package manager resolves an
 * activity for it; otherwise a toast with the given message is shown.
 */
@file:JvmName("EmailUtils")

package ru.mivitra.contactprofile.ui.chigap.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.shared.android.utils.toast

fun Context.sendEmailInvite(email: String, subject: String, text: String) {
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.type = "text/plain"
    // Each part is percent-encoded with Uri.encode, so an ampersand or question mark in the
    // subject or body cannot split the query into extra parameters.
    intent.data =
            Uri.parse("mailto:?subject=${Uri.encode(subject)}&body=${Uri.encode(text)}&to=${Uri.encode(email)}")

    val chooser = Intent.createChooser(
        intent,
        getString(R.string.activity_contact_message_via_email)
    )

    openSpecificActivity(chooser, R.string.activity_contact_no_app_to_handle_intent)
}

private fun Context.openSpecificActivity(intent: Intent, @StringRes errorMessageId: Int? = null) {
    // resolveActivity returns null when nothing handles the intent, and startActivity would then
    // throw ActivityNotFoundException, so the check comes first.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else if (errorMessageId != null) {
        toast(errorMessageId)
    }
}
