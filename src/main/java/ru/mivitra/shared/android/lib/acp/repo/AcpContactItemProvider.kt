/*
 * Per-kind query description that AcpLoader turns into a ContentResolver query and into DTOs.
 */
package ru.mivitra.shared.android.lib.acp.repo

import android.database.Cursor
import android.net.Uri

abstract class AcpContactItemProvider<T> : AcpContactItemExt {
	abstract val contentUri: Uri
	/**
	 * Null means loadOneContact adds no id filter.
	 */
	abstract val contactIdColumn: String?
	abstract val columns: Array<String>?
	abstract val mimetype: String?
	abstract fun dtoFromCursor(cursor: Cursor): T
}
