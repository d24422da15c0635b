/*
 * Maps download-status tags to constants; fromString lowercases its input and then matches whole
 * tags, so "Uploading" gives UPLOADING and any unmatched string falls back to NO_FILE.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageFileDownloadStatus(val tag: String) {
    NO_FILE("no_file"),
    AVAILABLE("available"),
    UNAVAILABLE("unavailable"),
    UPLOADING("uploading"),
    DOWNLOADED("downloaded");

    companion object {
        fun fromString(str: String): MessageFileDownloadStatus = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: NO_FILE
    }
}
