/*
 * Koin definition, internal to this module, building an UpdateViewModel from a remote config
 * provider, an update interactor and app info, each resolved from the calling scope by type.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.viewmodel.UpdateViewModel

internal object UpdateViewModelDefinition : Function2<Scope, DefinitionParameters, UpdateViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): UpdateViewModel {
        return UpdateViewModel(
            remoteConfigProvider = scope.get(),
            updateInteractor = scope.get(),
            appInfo = scope.get()
        )
    }

}
