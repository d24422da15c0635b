/*
 * Chat kinds, each identified by a lowercase tag string.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

enum class ChatType(val tag: String) {

    PRIVATE("private"),
    GROUP("group");

    companion object {
        /**
         * Input is lowercased first, so "Group" yields GROUP; any unmatched string yields PRIVATE.
         */
        fun fromString(str: String): ChatType =
            values().find { it.tag == str.toLowerCase() } ?: PRIVATE
    }
}
