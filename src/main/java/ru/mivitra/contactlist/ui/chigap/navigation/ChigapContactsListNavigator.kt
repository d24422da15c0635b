package ru.mivitra.contactlist.ui.chigap.navigation

/**
 * Навигация внутри модуля
 */
interface ChigapContactsListNavigator {

    /**
     * Открыть экран добавления контакта в андроид
     */
    fun openAndroidAddContactScreen()
}
