/*
 * Declares a single top-level string constant, DATABASE_MIGRATION_TAG, for shared use.
 */
package ru.mivitra.components.coredata.utils

const val DATABASE_MIGRATION_TAG = "Database.MIGRATION"
