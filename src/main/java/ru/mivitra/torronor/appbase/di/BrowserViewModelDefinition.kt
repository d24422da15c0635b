/*
 * Koin definition that builds a BrowserViewModel from Koin's Application and a download interactor
 * resolved from the calling scope.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.ui.browser.BrowserViewModel

object BrowserViewModelDefinition : Function2<Scope, DefinitionParameters, BrowserViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BrowserViewModel {
        // androidApplication() throws if Koin was started without an Android context.
        return BrowserViewModel(
            application = scope.androidApplication(),
            downloadInteractor = scope.get()
        )
    }
}
