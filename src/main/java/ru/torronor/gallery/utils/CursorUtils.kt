/*
 * Reads cursor columns, returning a default or null when the column is unknown or the read throws,
 * and logs the exception.
 */
@file:JvmName("CursorUtils")

package ru.torronor.gallery.utils

import android.database.Cursor
import timber.log.Timber

fun Cursor.getStringValue(column: String, defValue : String): String = try {
        val index = getColumnIndex(column)
        // getColumnIndex gives -1 for an unknown column, so defValue is returned.
        if (index >= 0) getString(index) else defValue
    } catch (e: Exception) {
        Timber.e(e)
        defValue
    }

fun Cursor.getLongValueOrNull(column: String) = try {
    val index = getColumnIndex(column)
    if (index >= 0) getLong(index) else null
} catch (e: Exception) {
    Timber.e(e)
    null
}
