/*
 * Maps mention-scope tags to constants; fromString lowercases its input, so "ALL" gives ALL and
 * any unknown text gives NONE.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class DomainMentionsScope(val tag: String) {
    NONE("none"),
    LIST("list"),
    ALL("all");

    companion object {
        fun fromString(str: String): DomainMentionsScope = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: NONE
    }
}
