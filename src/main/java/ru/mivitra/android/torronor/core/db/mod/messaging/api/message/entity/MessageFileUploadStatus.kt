/*
 * Maps upload-status tags to constants; fromString lowercases its input and needs the underscores,
 * so "NEED_TO_UPLOAD" matches NEED_TO_UPLOAD but "need to upload" falls back to NO_NEED_TO_UPLOAD.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity

import java.util.Locale

enum class MessageFileUploadStatus(val tag: String) {
    NO_NEED_TO_UPLOAD("no_need_to_upload"),
    NEED_TO_UPLOAD("need_to_upload"),
    UPLOADED("uploaded");

    companion object {
        fun fromString(str: String): MessageFileUploadStatus = values().firstOrNull {
            it.tag == str.lowercase(Locale.getDefault())
        } ?: NO_NEED_TO_UPLOAD
    }
}
