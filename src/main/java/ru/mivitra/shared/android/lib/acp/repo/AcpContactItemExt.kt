/*
 * Cursor readers that find a column by its AcpColumns name and read it from the current row.
 * stringValue turns a null cell into an empty string, and the OrNull variants keep null.
 */
package ru.mivitra.shared.android.lib.acp.repo

import android.database.Cursor

interface AcpContactItemExt {

	fun Cursor.stringValue(c: AcpColumns): String {
		return getString(getColumnIndex(c.asString)) ?: ""
	}

	fun Cursor.stringValueOrNull(c: AcpColumns): String? {
		return getString(getColumnIndex(c.asString))
	}

	/**
	 * Unlike longValueOrNull, this does not check isNull before reading.
	 */
	fun Cursor.longValue(c: AcpColumns): Long {
		return getLong(getColumnIndex(c.asString))
	}

	fun Cursor.longValueOrNull(c: AcpColumns): Long? {
		val index = getColumnIndex(c.asString)
		return if (isNull(index)) null else getLong(index)
	}

	fun Cursor.intValue(c: AcpColumns): Int {
		return getInt(getColumnIndex(c.asString))
	}
}
