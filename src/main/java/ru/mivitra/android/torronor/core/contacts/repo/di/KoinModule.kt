/*
 * Registers the contacts repository implementations in a Koin module, exposed as an extension on
 * the ContactsImplDependencyProvider companion. Each constructor argument is resolved with get()
 * from definitions elsewhere in the graph.
 */
package ru.mivitra.android.torronor.core.contacts.repo.di

import org.koin.core.module.Module
import org.koin.dsl.module

import ru.mivitra.android.torronor.core.contacts.repo.api.ContactsImplDependencyProvider
import ru.mivitra.android.torronor.core.contacts.repo.contactx.ContactProfileContactXRepository
import ru.mivitra.android.torronor.core.contacts.repo.contactx.ContactXChatMissingContactsCreator
import ru.mivitra.android.torronor.core.contacts.repo.contactx.DialerContactsDefaultRepository
import ru.mivitra.component.domain.interactor.api.ChatMissingContactsCreator
import ru.mivitra.contactprofile.domain.api.ContactProfileRepository
import ru.mivitra.torronor.dialer.api.DialerContactsRepository

val ContactsImplDependencyProvider.Companion.module: Module
    get() = module {

        // As a single, one DialerContactsDefaultRepository is created on first request and shared
        // by every injection.
        single<DialerContactsRepository> {
            DialerContactsDefaultRepository(
                callLogProvider = get(),
                cacheDao = get()
            )
        }

        // As a factory, a new repository is built for each injection, so callers share no
        // instance.
        factory<ContactProfileRepository> {
            ContactProfileContactXRepository(
                srvDb = get(),
                acpDb = get(),
                cacheDb = get(),
                androidContactsProvider = get(),
                contactsRepo = get(),
                blackListRepo = get(),
                contactService = get()
            )
        }

        // Also a factory, so each injection gets its own creator.
        factory<ChatMissingContactsCreator> {
            ContactXChatMissingContactsCreator()
        }
    }
