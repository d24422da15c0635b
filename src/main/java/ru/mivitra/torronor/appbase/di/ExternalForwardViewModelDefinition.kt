/*
 * Koin definition for ExternalForwardViewModel, built from Koin's Application, a caller-supplied
 * Intent with the content to forward, and scope-resolved chat and contacts dependencies.
 */
package ru.mivitra.torronor.appbase.di

import android.content.Intent
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.viewmodel.forward.ExternalForwardViewModel

internal object ExternalForwardViewModelDefinition : Function2<Scope, DefinitionParameters, ExternalForwardViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExternalForwardViewModel {
        // The Intent must be passed as the first definition parameter, or resolution fails.
        val forwardContentIntent: Intent = params.elementAt(0, Intent::class)

        return ExternalForwardViewModel(
            application = scope.androidApplication(),
            intent = forwardContentIntent,
            chatInteractor = scope.get(),
            contactsProvider = scope.get(),
        )
    }
}
