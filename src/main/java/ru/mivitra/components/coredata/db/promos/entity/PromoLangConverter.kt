/*
 * Room type converter that stores PromoLanguage as its integer langId and maps it back.
 */
package ru.mivitra.components.coredata.db.promos.entity

import androidx.room.TypeConverter

class PromoLangConverter {
    @TypeConverter
    fun toIntId(promoLanguage: PromoLanguage): Int = promoLanguage.langId

    @TypeConverter
    fun fromIntId(langId: Int): PromoLanguage = PromoLanguage.fromInt(langId)
}
