/*
 * Koin definition building a ChatViewModel; its only dependency, the contacts provider, is
 * resolved from the calling scope by type, and definition parameters are ignored.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.viewmodel.ChatViewModel

object ChatViewModelDefinition : Function2<Scope, DefinitionParameters, ChatViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ChatViewModel {
        return ChatViewModel(
            contactsProvider = scope.get(),
        )
    }
}
