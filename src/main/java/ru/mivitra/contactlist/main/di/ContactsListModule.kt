/*
 * Registers a Koin module that supplies the contacts list interactor as a factory, so each
 * injection builds a new ContactsListInteractorDefault. Its contacts provider, settings provider,
 * status icon observer and presentation-model comparator come from the Koin graph, and the
 * application's resources come from the Android application context.
 */
package ru.mivitra.contactList.main.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.contactList.main.domain.ContactsListInteractor
import ru.mivitra.contactList.main.domain.ContactsListInteractorDefault
import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver

val contactsListModule = module {
    factory<ContactsListInteractor> {
        ContactsListInteractorDefault(
            get<ContactsProvider>(),
            get<SettingsProvider>(),
            get<IconStatusObserver>(),
            get<Comparator<ContactListPresentationModel>>(),
            androidApplication().resources
        )
    }
}
