/*
 * Registers the mention-parsing dependencies with Koin, with both interactors as singletons and
 * the repository and MessageParser as factories. Asking for a MessageParser requires a string
 * parameter, which is passed on to build a new CachingContactRepository. As a result, every parser
 * gets its own repository and cache.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.di

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractorImpl
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contactsList.ContactsListInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contactsList.ContactsListInteractorImpl
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.CachingContactRepository
import ru.mivitra.torronor.lib.android.mentions.utils.parser.repository.ContactRepository

val mentionsModule = module {

	single<ContactsListInteractor> {
		ContactsListInteractorImpl(get(), get())
	}

	single<ContactInteractor> {
		ContactInteractorImpl(get())
	}

	factory<ContactRepository> { (userMsisdn: String) ->
		CachingContactRepository(get(), get(), userMsisdn)
	}

	factory { (allParticipants: String) ->
		val repository = get<ContactRepository> { parametersOf(allParticipants) }
		MessageParser(repository)
	}
}
