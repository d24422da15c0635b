/*
 * Theme choices, each paired with the integer kept in itemCheckNum.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

enum class ThemeSetting(val itemCheckNum: Int) {
    AUTO(0),
    LIGHT(1),
    DARK(2)
}
