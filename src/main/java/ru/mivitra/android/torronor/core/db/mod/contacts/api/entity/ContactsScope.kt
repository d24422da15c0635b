/*
 * Five contact scopes; their ordinals run from TORRONOR at 0 to ALL at 4.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

enum class ContactsScope {
    TORRONOR,
    PERSONAL,
    CORPORATE,
    LOCAL,
    ALL
}
