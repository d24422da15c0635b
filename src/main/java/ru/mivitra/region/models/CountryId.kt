package ru.mivitra.region.models

/**
 * @brief перечисления с кодами стран
 */
object CountryId {
    /**
     * Two-letter country codes in the ISO 3166-1 alpha-2 form.
     */
    const val RU = "RU"
    const val KZ = "KZ"
    const val UZ = "UZ"
    const val KG = "KG"
    const val TJ = "TJ"
    const val TM = "TM"
}
