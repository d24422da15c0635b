/*
 * Fixed text values for the value column, which stores every setting as a String.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

object SettingsItemValue {
    const val CYRILLIC = "CYRILLIC"
    const val LATIN = "LATIN"
    const val FEED = "FEED"
    const val CHATS = "CHATS"

    const val CREATED = "1"

    const val ENABLED = "ENABLED"
    const val DISABLED = "DISABLED"
}
