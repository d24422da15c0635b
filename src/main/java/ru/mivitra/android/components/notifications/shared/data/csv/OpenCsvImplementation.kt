/*
 * Turns push payloads and event descriptions into rows of nullable strings and hands each row to
 * trySaveToCsvFile. A push payload is dropped before conversion unless external storage reports
 * MEDIA_MOUNTED. An event description skips that check and always reaches the writer. Event rows
 * hold two cells, a formatted timestamp followed by the description.
 */
package ru.mivitra.android.components.notifications.shared.data.csv

import android.os.Environment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.mivitra.android.components.notifications.shared.models.PushData
import ru.mivitra.android.components.notifications.shared.models.PushnotifierStorageParams
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams

internal class OpenCsvImplementation(
    private val filemanagerStorageParams: FilemanagerStorageParams,
    private val pushnotifierStorageParams: PushnotifierStorageParams
) : CsvController {

    override fun save(pushData: PushData) {
        // Any state other than MEDIA_MOUNTED discards the payload, including a read-only mount or
        // removed media.
        if (isNotExternalStorageWritable()) return
        trySaveToCsvFile(convertToStringArray(pushData))
    }

    override fun save(eventDescription: String) {
        val data = arrayOf<String?>(
            System.currentTimeMillis().toLogTimeString(),
            eventDescription
        )
        trySaveToCsvFile(data)
    }

    /**
     * A new formatter is built on every call and uses the device's default time zone, so 0L in UTC
     * renders as 1970.01.01-00.00.00.000.
     */
    private fun Long.toLogTimeString() = SimpleDateFormat(
        "yyyy.MM.dd-HH.mm.ss.SSS",
        Locale.getDefault()
    ).format(Date(this))

    private fun isNotExternalStorageWritable() = Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()

    // Writing to the CSV file is currently disabled.
    private fun trySaveToCsvFile(data: Array<String?>) {}

    /**
     * The argument order fixes the column order of each push row, twenty cells in all.
     */
    private fun convertToStringArray(pushData: PushData) = arrayOf(
        pushData.processTimestamp,
        pushData.ewTime,
        pushData.time,
        pushData.id,
        pushData.notificationText,
        pushData.messageId,
        pushData.sound,
        pushData.messageSender,
        pushData.category,
        pushData.chatId,
        pushData.badgeCounter,
        pushData.clean,
        pushData.type,
        pushData.sipCallId,
        pushData.isVideoCallFlag,
        pushData.from,
        pushData.fcmMessageId,
        pushData.messageType,
        pushData.sentTime,
        pushData.collapseKey
    )
}
