/*
 * Koin definition function that builds a BrowserDownloadInteractor with its no-argument
 * constructor, taking nothing from the scope and ignoring any definition parameters.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.appbase.ui.browser.data.BrowserDownloadInteractor

internal object BrowserDownloadInteractorDefinition : (Scope, DefinitionParameters) -> BrowserDownloadInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrowserDownloadInteractor {
        return BrowserDownloadInteractor()
    }

}
