/*
 * Text size choices, each paired with the integer kept in itemCheckNum.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

enum class FontSetting(val itemCheckNum: Int) {
    NORMAL(0),
    LARGE(1)
}
