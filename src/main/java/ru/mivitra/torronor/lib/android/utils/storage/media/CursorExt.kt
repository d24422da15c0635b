package ru.mivitra.torronor.lib.android.utils.storage.media

import android.database.Cursor

/**
 * Closes the cursor on every path; an empty cursor or a missing column returns null after
 * closing it.
 */
fun Cursor.getFirstStringOrNullAndClose(columnName: String): String? {
    if (!moveToFirst()) return null.also { checkAndClose() }

    val columnIndex = getColumnIndex(columnName)

    return if (columnIndex != -1) {
        getString(columnIndex).apply {
            checkAndClose()
        }
    } else null.also { checkAndClose() }
}

fun Cursor.checkAndClose() {
    // Makes repeated calls harmless.
    if (!isClosed) {
        close()
    }
}
