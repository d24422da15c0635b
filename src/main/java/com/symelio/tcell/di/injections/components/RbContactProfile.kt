package com.symelio.tcell.di.injections.components

import android.content.Context
import com.symelio.tcell.di.ChiGapAppConfig
import com.symelio.tcell.navigation.ChigapRbCallRouter
import org.koin.dsl.module
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent
import ru.mivitra.rbgroupchatprofile.navigation.CallRouter
import ru.mivitra.rbgroupchatprofile.navigation.RbContactProfileNavigator
import ru.mivitra.shared.feature.toggles.FeatureFlag

val injectInRbContactProfile = module {
    // Callers must pass the navigator and context as parameters, in this order; a new router is
    // built on each request.
    factory<CallRouter> { (navigator: RbContactProfileNavigator, context: Context) ->
        ChigapRbCallRouter(
            navigator,
            context
        )
    }

    // Replaces any Config of this type declared in another module. Shared content appears only
    // when sharedContent is ENABLED.
    single(override = true) {
        RbContactProfileComponent.Config(
            sharedContentEnabled = get<ChiGapAppConfig>().sharedContent == FeatureFlag.ENABLED,
        )
    }
}
