/*
 * Maps channel tags to constants; fromString lowercases with Locale.ROOT, so the match does not
 * depend on the device locale, and unmatched text such as "sms" yields IP.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageChannel(val tag: String) {
    IP("ip"),
    GSM("gsm"),
    BOT("bot"),
    PUSH("push");

    companion object {
        fun fromString(str: String): MessageChannel = values()
            .firstOrNull { it.tag == str.lowercase(Locale.ROOT) }
            ?: IP
    }
}
