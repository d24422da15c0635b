/*
 * Koin module for the contact profile feature. It provides a call router built on each request
 * from the navigator and context the caller supplies, and a single Config derived from
 * ChiGapAppConfig with blacklist settings off.
 */
package com.symelio.tcell.di.injections.components

import android.content.Context
import com.symelio.tcell.di.ChiGapAppConfig
import com.symelio.tcell.navigation.ChigapCallRouter
import org.koin.dsl.module
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.navigation.ContactProfileNavigator
import ru.mivitra.shared.feature.toggles.FeatureFlag

val injectInContactProfile = module {
    // Callers must pass navigator, then context, through parametersOf, because destructuring is
    // positional. Video availability is read from ChiGapAppConfig each time a router is created.
    factory<ContactProfileComponent.CallRouter> { (navigator: ContactProfileNavigator, context: Context) ->
        ChigapCallRouter(
            navigator = navigator,
            context = context,
            isVideoCallsAvailable = get<ChiGapAppConfig>().supportVideoCalls,
        )
    }

    // override = true replaces any ContactProfileComponent.Config declared by another loaded
    // module.
    single<ContactProfileComponent.Config>(override = true) {
        val config = get<ChiGapAppConfig>()
        // Only FeatureFlag.ENABLED turns shared content on, and any other flag value disables it.
        // Video calls follow supportVideoCalls rather than a flag of their own.
        ContactProfileComponent.Config(
            sharedContentEnabled = config.sharedContent == FeatureFlag.ENABLED,
            enableBlacklistSettings = false,
            enableSendingToGsmChannel = config.enableSendingToGsmChannel,
            isVideoCallsAvailable = config.supportVideoCalls,
        )
    }
}
