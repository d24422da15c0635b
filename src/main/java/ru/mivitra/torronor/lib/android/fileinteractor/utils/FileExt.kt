/*
 * Converts stored message file types into the ChatMessage file-type enum and renders byte counts
 * as short size strings. Both size functions bucket the count by decimal thresholds and pick a
 * divider, a DecimalFormat pattern and a localized unit string from resources. They then join the
 * formatted number and the unit with a space.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.utils

import android.content.Context

import java.math.BigDecimal
import java.text.DecimalFormat

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageFileType
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.lib.android.fileinteractor.R

/**
 * Maps each MessageFileType constant one-to-one, and because this when is an expression it must
 * cover every constant.
 */
internal fun MessageFileType.toPlibMessageFileType() = when (this) {
    MessageFileType.UNDEFINED -> ChatMessage.FileType.Undefined
    MessageFileType.BINARY -> ChatMessage.FileType.Binary
    MessageFileType.IMAGE -> ChatMessage.FileType.Image
    MessageFileType.AUDIO -> ChatMessage.FileType.Audio
    MessageFileType.VIDEO -> ChatMessage.FileType.Video
}

/**
 * Despite the name, this picks bytes, kilobytes or megabytes with a factor of 1000, and a null
 * fileSize counts as 0 with the bytes unit. For 1,500,000 the MB branch divides by 1,000,000 to
 * get 1.5, which is printed as "1.5", while 2,600 in the KB branch prints as "3".
 */
fun Message.getFileSizeInMb(context: Context): String {
    val fileSize: Long = fileSize ?: 0
    val divider: Int
    val formatPattern: String
    val sizePattern: String
    when {
        fileSize in 1000 until 1000000 -> {
            divider = 1000
            formatPattern = "###"
            sizePattern = context.resources.getString(R.string.chat_file_size_kb_pattern)
        }
        fileSize in 1000000 until 1000000000 -> {
            divider = 1000000
            formatPattern = "###.##"
            sizePattern = context.resources.getString(R.string.chat_file_size_mb_pattern)
        }
        else -> {
            divider = 1
            formatPattern = "###"
            sizePattern = context.resources.getString(R.string.chat_file_size_b_pattern)
        }
    }

    val value = BigDecimal
        .valueOf(fileSize)
        .setScale(2, BigDecimal.ROUND_HALF_UP)
        .toDouble() / divider

    return "${DecimalFormat(formatPattern).format(value)} $sizePattern"
}

/**
 * Uses the same buckets and formatting as the Message variant, applied to a raw byte count.
 */
fun Long.getFileSizeInMb(context: Context): String {
    val fileSize = this
    val divider: Int
    val formatPattern: String
    val sizePattern: String
    when {
        fileSize in 1000 until 1000000 -> {
            divider = 1000
            formatPattern = "###"
            sizePattern = context.resources.getString(R.string.chat_file_size_kb_pattern)
        }
        fileSize in 1000000 until 1000000000 -> {
            divider = 1000000
            formatPattern = "###.##"
            sizePattern = context.resources.getString(R.string.chat_file_size_mb_pattern)
        }
        else -> {
            divider = 1
            formatPattern = "###"
            sizePattern = context.resources.getString(R.string.chat_file_size_b_pattern)
        }
    }

    val value = BigDecimal
        .valueOf(fileSize)
        .setScale(2, BigDecimal.ROUND_HALF_UP)
        .toDouble() / divider

    return "${DecimalFormat(formatPattern).format(value)} $sizePattern"
}
