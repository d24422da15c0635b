/*
 * Maps each promo language to the integer id stored in the database.
 */
package ru.mivitra.components.coredata.db.promos.entity

enum class PromoLanguage(val langId: Int) {
    RU(1), EN(2), TJ(3);

    companion object {
        fun fromInt(langId: Int): PromoLanguage {
            // An unknown id falls back to RU. For example, 7 gives RU instead of failing.
            return values().find { it.langId == langId } ?: RU
        }
    }
}
