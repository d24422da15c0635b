package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator
import ru.mivitra.torronor.appbase.interactors.UserSessionInteractor

internal object TorronorSessionTerminatorDefinition : (Scope, DefinitionParameters) -> TorronorSessionTerminator {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): TorronorSessionTerminator {
        // Returns whatever Koin gives for UserSessionInteractor instead of building a new object.
        return scope.get<UserSessionInteractor>()
    }
}
