/*
 * Wraps a Config data class carrying one ContactsScope; the component itself has no members.
 */
package ru.mivitra.rbcontactselector.core

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope

/**
 * Публичный компонент "выборщика контактов"
 */
class RbContactsSelectorComponent {

    data class Config(
        val contactsScope: ContactsScope
    )
}
