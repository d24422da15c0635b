/*
 * Lets Room store HIndexScopeType columns as strings: writing stores the type's tag, and reading
 * maps the string back through HIndexScopeType.fromString.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.impl.converters

import androidx.room.TypeConverter

import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScopeType

internal class HIndexScopeTypeConverter {

  @TypeConverter
  fun fromHIndexScopeType(type: HIndexScopeType) = type.tag

  @TypeConverter
  fun fromString(str: String): HIndexScopeType = HIndexScopeType.fromString(str)

}
