/*
 * Declares TAG, a module-internal constant string used as a log tag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.util

internal const val TAG = "CONTACTX/ACP"
