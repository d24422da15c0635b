/*
 * Binds the settings feature's Koin config and a single routing interactor backed by the SIP
 * service.
 */
package com.symelio.tcell.di.injections.components

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.settings.general.di.SettingsFeature
import ru.mivitra.settings.modules.base.interactors.RoutingInteractor

val injectInSettings: Module = module {

    // Factory scope builds a new Config per request; override lets it replace a Config bound
    // elsewhere.
    factory<SettingsFeature.Config>(override = true) {
        SettingsFeature.Config(
            settingsItems = get(named("SupportedSettingList")),
        )
    }

    single {
        RoutingInteractor(get<TorronorBackend.SipService>())
    }
}
