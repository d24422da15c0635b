package ru.mivitra.android.torronor.core.db.mod.hindex.api.dao

/**
 * Table and column names of the history indices.
 */
object HIndexEntry {
    const val TABLE_NAME = "HIndexItemEntity"
    const val COL_SCOPE = "scope"
    const val COL_ID = "id"
}
