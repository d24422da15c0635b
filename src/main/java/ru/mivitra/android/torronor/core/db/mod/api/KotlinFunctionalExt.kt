/*
 * Null-coalescing helpers: each returns the receiver, or default when null.
 */
package ru.mivitra.android.torronor.core.db.mod.api

inline fun <reified T: Any> T?.ifNull(default: T): T = this ?: default

inline fun <reified T: Any> T?.orDefault(default: T): T = this ?: default
