/*
 * Navigation callbacks that settings screens invoke; BaseFragment gets an implementation from
 * Koin, passing its hosting activity.
 */
package ru.mivitra.settings.modules.base.navigation

import ru.mivitra.torronor.core.dto.contact.ContactId

interface SettingsNavigator {
    fun openContactProfileScreen(contactId: ContactId)
    fun calendarReloaded()
    fun settingsStartFirstScreen()
    fun settingsStartSupportCallScreen()
    fun settingsLanguageSelected()
    fun settingsThemeSelected()
}
