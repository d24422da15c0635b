package ru.mivitra.contactselector.config

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

/** Компонент для выбора контактов. */
class ContactsSelectorComponent {

    /**
     * The scope limits only the non-chat-bot search in the interactor.
     */
    internal data class Config(
        /** Скоуп, в котором ищутся контакты. */
        val contactsScope: ContactsScope
    )
}
