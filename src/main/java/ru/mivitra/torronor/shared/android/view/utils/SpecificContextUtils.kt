/*
 * Launches other apps from a Context: a browser, a mail client, maps, the dialer and an email
 * chooser. Each function builds an implicit intent. All but openUrl go through
 * openSpecificActivity, which starts the intent only when an activity resolves and otherwise shows
 * a toast if a message id is given.
 */
package ru.mivitra.torronor.shared.android.view.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes

import ru.mivitra.torronor.shared.R
import ru.mivitra.shared.android.utils.toast

fun Context.openUrl(url: String) {
    // Started directly (a resolve check finds no browser from Android 11 without <queries>); with
    // no handler a message is shown instead.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        toast(R.string.activity_contact_no_app_to_handle_intent)
    }
}

fun Context.sendEmail(email: String) {
    val uri = Uri.parse("mailto:$email")

    openSpecificActivity(
        Intent(Intent.ACTION_SENDTO, uri),
        R.string.activity_contact_no_app_to_handle_intent
    )
}

fun Context.openMap(address: String) {
    fun handleAddress(string: String): String {
        // Spaces become plus signs for the geo query, so "Main St 5" yields "geo:0,0?q=Main+St+5".
        return string.replace(" ".toRegex(), "+")
    }

    openSpecificActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${handleAddress(address)}")),
        R.string.activity_contact_no_app_to_handle_intent
    )
}

fun Context.makeCall(number: String = getString(R.string.tech_number)) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$number")

    // No message id is passed, so when no dialer is found nothing happens and no toast appears.
    openSpecificActivity(intent)
}

fun Context.sendEmailInvite(email: String) {
    val implicitIntent = Intent(Intent.ACTION_SENDTO).apply {
        type = "text/plain"
        data = Uri.parse("mailto:$email")
        putExtra(Intent.EXTRA_EMAIL, email)
        putExtra(Intent.EXTRA_SUBJECT, "Invite")
        putExtra(Intent.EXTRA_TEXT, "Invite body.")
    }

    // The chooser lets the user pick the mail app each time and is titled with the
    // message-via-email string.
    val intent = Intent.createChooser(implicitIntent, getString(R.string.activity_contact_message_via_email))

    openSpecificActivity(
        intent,
        R.string.activity_contact_no_app_to_handle_intent
    )
}

private fun Context.openSpecificActivity(intent: Intent, @StringRes errorMessageId: Int? = null) {
    // resolveActivity returns null when no installed app handles the intent; checking first keeps
    // startActivity from throwing ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else if (errorMessageId != null) {
        toast(errorMessageId)
    }
}
