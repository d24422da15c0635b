/*
 * Lets Room store SettingsScopeType as text: writing stores the type's tag, and reading turns the
 * stored string back into a type through SettingsScopeType.fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.impl.converters

import androidx.room.TypeConverter
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType

class SettingsScopeTypeConverter {

    @TypeConverter
    fun fromSettingsItemType(type: SettingsScopeType): String {
        return type.tag
    }

    @TypeConverter
    fun fromString(str: String): SettingsScopeType {
        return SettingsScopeType.fromString(str)
    }
}
