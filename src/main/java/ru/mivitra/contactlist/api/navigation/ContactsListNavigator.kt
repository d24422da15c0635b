package ru.mivitra.contactlist.api.navigation

import ru.mivitra.torronor.core.dto.contact.ContactId

/**
 * Navigation requested by the contact list; callers pass only the ContactId.
 */
interface ContactsListNavigator {
    /** Открыть профиль контакта (детальную карточку в данном случае) */
    fun openContactProfileScreen(contactId: ContactId)
}
