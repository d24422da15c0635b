/*
 * Maps file-type tags to constants; fromString lowercases its input, so "Audio" gives AUDIO, while
 * "file", which has no tag here, falls back to UNDEFINED.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageFileType(val tag: String) {
    UNDEFINED("undefined"),
    BINARY("binary"),
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video");

    companion object {
        fun fromString(str: String): MessageFileType = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: UNDEFINED
    }
}
