/*
 * Holds the hash and type of a file sent as an attachment.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class UploadFileServiceResponse(
    val hash: String,
    val type: String,
)
