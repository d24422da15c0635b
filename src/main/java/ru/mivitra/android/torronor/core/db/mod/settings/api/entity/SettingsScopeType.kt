/*
 * fromString lowercases input before matching tags; "Group" yields GROUP, and any unknown text
 * yields GENERAL.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

enum class SettingsScopeType(val tag: String) {
    GENERAL("general"),
    CONTACT("contact"),
    GROUP("group");

    companion object {

        fun fromString(str: String) = values().find { it.tag == str.toLowerCase() } ?: GENERAL
    }
}
