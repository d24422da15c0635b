/*
 * Supplies Koin with the message-info interactor. It is the one definition here that builds a
 * concrete class directly, and its only dependency is the contact interactor from the mentions
 * parser.
 */
package ru.mivitra.feature.chat.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.feature.chat.domain.message.MessageInfoInteractor
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor

internal object MessageInfoInteractorDefinition :
    Function2<Scope, DefinitionParameters, MessageInfoInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MessageInfoInteractor {
        return MessageInfoInteractor(
            scope.get<ContactInteractor>(),
        )
    }
}
