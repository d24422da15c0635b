package ru.mivitra.torronor.lib.android.utils.storage.media

import android.database.Cursor

/**
 * Only the path that reads a value closes the cursor; an empty cursor or a missing column returns
 * null and leaves it open.
 */
fun Cursor.getFirstStringOrNullAndClose(columnName: String): String? {
    if (!moveToFirst()) return null

    val columnIndex = getColumnIndex(columnName)

    return if (columnIndex != -1) {
        getString(columnIndex).apply {
            checkAndClose()
        }
    } else null
}

fun Cursor.checkAndClose() {
    // Makes repeated calls harmless.
    if (!isClosed) {
        close()
    }
}
