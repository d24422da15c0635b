/*
 * Maps bot file-type tags to constants; fromString lowercases its input before matching, so
 * "IMAGE" gives IMAGE while "audio", which has no tag here, falls back to UNDEFINED.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageFileBotType(val tag: String) {
    UNDEFINED("undefined"),
    FILE("file"),
    IMAGE("image"),
    VIDEO("video");

    companion object {
        fun fromString(str: String): MessageFileBotType = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: UNDEFINED
    }
}
