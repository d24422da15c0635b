/*
 * Registers a Koin module that builds the contact selector interactor from the contacts, settings
 * and session providers and the selector config.
 */
package ru.mivitra.contactselector.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.contactselector.config.ContactsSelectorComponent
import ru.mivitra.contactselector.domain.ContactSelectorInteractor

val contactSelectorDomainModule: Module = module {
    // single makes Koin reuse one interactor, and each get resolves by type, so all four
    // dependencies must be registered in the container.
    single {
        ContactSelectorInteractor(
            get<ContactsProvider>(),
            get<SettingsProvider>(),
            get<UserSessionProvider>(),
            get<ContactsSelectorComponent.Config>()
        )
    }
}
