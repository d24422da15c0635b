/*
 * Maps existence tags to constants; fromString compares lowercased input with each tag and returns
 * NOT_EXISTS for unmatched or empty strings.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageExistence(val tag: String) {
    NOT_EXISTS("not_exists"),
    EXISTS("exists"),
    DELETED("deleted");

    companion object {
        fun fromString(str: String): MessageExistence = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: NOT_EXISTS
    }
}
