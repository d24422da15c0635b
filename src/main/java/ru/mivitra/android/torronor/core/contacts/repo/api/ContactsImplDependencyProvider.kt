/*
 * An interface whose empty companion is the receiver for the Koin module extension property.
 */
package ru.mivitra.android.torronor.core.contacts.repo.api

interface ContactsImplDependencyProvider {

    companion object
}
