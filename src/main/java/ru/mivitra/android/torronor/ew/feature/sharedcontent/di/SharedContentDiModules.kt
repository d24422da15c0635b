/*
 * Koin module defining, inside a named scope, how the SharedContentInteractor is built from two
 * caller-supplied parameters and injected services. The profile scope and participant string must
 * be passed in that order when resolving, since the lambda destructures them by position.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor.EwSharedContentInteractor
import ru.mivitra.android.torronor.feature.sharedcontent.api.SharedContentInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser

val sharedContentEwModule = module {
    scope(named("SHARED_CONTENT_SCOPE")) {
        // Scoped, so one interactor lives per scope instance; the participants string is forwarded
        // only to the contact repository lookup used by the message parser.
        scoped<SharedContentInteractor> { (profileScope: ProfileScope, allParticipants: String) ->
            EwSharedContentInteractor(
                scope = profileScope,
                chatSharedContentProvider = get(),
                contactsProvider = get(),
                context = androidContext(),
                fileInteractor = get(),
                chatInfoProvider = get(),
                networkTypeInteractor = get(),
                messageInteractor = get(),
                messageParser = MessageParser(
                    contactRepository = get() { DefinitionParameters(listOf(allParticipants)) }
                ),
            )
        }
    }
}
