/*
 * Koin definition for TorronorForwardViewModel, built from a caller-supplied Intent plus
 * scope-resolved chat and contacts dependencies; unlike the external variant, it takes no
 * Application.
 */
package ru.mivitra.torronor.appbase.di

import android.content.Intent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.viewmodel.forward.TorronorForwardViewModel

object TorronorForwardViewModelDefinition : Function2<Scope, DefinitionParameters, TorronorForwardViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TorronorForwardViewModel {
        // Callers must pass the Intent first in the parameters.
        val forwardContentIntent: Intent = params.elementAt(0, Intent::class)
        return TorronorForwardViewModel(
            intent = forwardContentIntent,
            chatInteractor = scope.get(),
            contactsProvider = scope.get(),
        )
    }
}
