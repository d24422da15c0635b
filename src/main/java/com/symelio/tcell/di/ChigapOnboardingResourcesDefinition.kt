/*
 * Koin definition that supplies the OnboardingResourcesProvider interface with a
 * ChigapOnboardingResourcesProvider, creating a fresh instance on each invoke and using neither
 * the scope nor the parameters.
 */
package com.symelio.tcell.di

import com.symelio.tcell.data.onboarding.ChigapOnboardingResourcesProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.torronor.languageselector.ui.chigap.provider.OnboardingResourcesProvider

internal object ChigapOnboardingResourcesDefinition :
    Function2<Scope, DefinitionParameters, OnboardingResourcesProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OnboardingResourcesProvider =
        ChigapOnboardingResourcesProvider()
}
