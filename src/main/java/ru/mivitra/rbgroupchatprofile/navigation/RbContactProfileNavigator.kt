package ru.mivitra.rbgroupchatprofile.navigation

/**
 * Each method opens the matching call screen for the given number.
 */
interface RbContactProfileNavigator {

    /** Открыть экран совершения Torronor звонка */
    fun openTorronorCallScreen(number: String)

    /** Открыть экран видеозвонка */
    fun openVideoCallScreen(number: String)

    /** Открыть экран исходящего GSM звонка */
    fun openGsmCallScreen(number: String)
}
