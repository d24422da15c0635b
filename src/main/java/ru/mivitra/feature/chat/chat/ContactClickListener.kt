/*
 * Turns a contact click into a function value that forwards each ContactsSearchDTO to
 * ChatFragment.onContactClick.
 */
package ru.mivitra.feature.chat.chat

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

class ContactClickListener(private val receiver: ChatFragment) : (ContactsSearchDTO) -> Unit {
    override fun invoke(contact: ContactsSearchDTO) {
        receiver.onContactClick(contact)
    }
}
