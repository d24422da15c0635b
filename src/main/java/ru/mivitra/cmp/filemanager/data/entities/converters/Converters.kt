/*
 * Room type converters that store Direction, FileSourceService and Variant as ordinals and decode
 * them by indexing enumValues, so Download is written as 2 and 2 reads back as Download.
 */
package ru.mivitra.cmp.filemanager.data.entities.converters

import androidx.room.TypeConverter
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.entities.enums.Direction
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

class Converters {

    @TypeConverter
    fun directionFromInt(value: Int) = enumValues<Direction>()[value]
    @TypeConverter
    fun directionToInt(value: Direction) = value.ordinal

    @TypeConverter
    fun serviceFromInt(value: Int) = enumValues<FileSourceService>()[value]
    @TypeConverter
    fun serviceToInt(value: FileSourceService) = value.ordinal

    @TypeConverter
    fun variantToInt(value: Variant) = value.toInt()
    @TypeConverter
    fun intToVariant(value: Int) = value.toEnum<Variant>()
}

private inline fun <reified T : Enum<T>> T.toInt(): Int = ordinal
private inline fun <reified T : Enum<T>> Int.toEnum(): T = enumValues<T>()[this]
