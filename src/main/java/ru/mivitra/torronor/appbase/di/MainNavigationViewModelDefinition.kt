/*
 * Koin definition building a MainNavigationViewModel from a settings provider and a chat info
 * provider, both resolved from the calling scope by parameter type; definition parameters are
 * unused.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.viewmodel.main.MainNavigationViewModel

object MainNavigationViewModelDefinition : Function2<Scope, DefinitionParameters, MainNavigationViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): MainNavigationViewModel {
        return MainNavigationViewModel(
            settingsProvider = scope.get(),
            chatInfoProvider = scope.get()
        )
    }

}
