/*
 * Opens an SMS composer addressed to toPhone with smsText filled in, by starting an ACTION_SENDTO
 * intent with an smsto: URI.
 */
package ru.mivitra.feature.chat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.startSmsActivity(toPhone: String, smsText: String) {
    val uri = Uri.parse("smsto:$toPhone")
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    intent.putExtra("sms_body", smsText)
    startActivity(intent)
}
