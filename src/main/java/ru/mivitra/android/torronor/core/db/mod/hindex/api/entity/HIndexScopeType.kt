/*
 * Scope kinds, each with a lowercase text tag.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.entity

import java.util.Locale

enum class HIndexScopeType(val tag: String) {
    CONTACTS("contact"),
    CHATS_LIST("chatslist"),
    CHAT("chat"),

    CALL_LOG("call_log"),

    GENERAL_CHAT_MSG_CHANNEL("general_chat_msg_channel"),
    GENERAL_INCALL_CHANNEL("general_incall_channel"),

    CUSTOM_CHAT_MSG_CHANNEL("custom_chat_msg_channel"),
    CUSTOM_INCALL_CHANNEL("custom_incall_channel"),

    //lenta
    LENTA_REACTIONS("lenta_reaction");

    companion object {
        /**
         * Lowercases the input with the default locale before matching tags, so "Chat" gives CHAT;
         * any unmatched string falls back to CONTACTS.
         */
        fun fromString(str: String): HIndexScopeType {
            return HIndexScopeType.values().firstOrNull { it.tag == str.lowercase(Locale.getDefault()) } ?: CONTACTS
        }
    }
}
