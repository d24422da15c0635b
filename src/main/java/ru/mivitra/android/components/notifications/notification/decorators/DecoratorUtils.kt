/*
 * Caps notification text: null becomes empty, and text over 300 characters keeps its first 300
 * plus "...".
 */
package ru.mivitra.android.components.notifications.notification.decorators

const val symbolsLimit = 300

fun getBoundedText(text: String?): String {
    return if (!text.isNullOrEmpty() && text.length > symbolsLimit) {
        text.dropLast(text.length - symbolsLimit) + "..."
    } else if (text == null) {
        ""
    } else {
        text
    }
}
