/*
 * Registers one shared ContactIdFactory, built as TorronorContactIdDefaultFactory, in a Koin
 * module list for dependency injection.
 */
package ru.mivitra.torronor.appbase.di.contacts

import org.koin.dsl.module
import ru.mivitra.torronor.appbase.core.contacts.TorronorContactIdDefaultFactory
import ru.mivitra.torronor.core.dto.contact.ContactIdFactory

val contactsModules = listOf(
    module {
        single<ContactIdFactory> { TorronorContactIdDefaultFactory() }
    }
)
