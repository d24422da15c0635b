/*
 * Builds CalDavComponent config anew per request, taking the calendar switch from ChiGapAppConfig.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import org.koin.dsl.module
import ru.mivitra.torronor.shared.android.caldav.utils.di.CalDavComponent

val injectInCalDav = module {
    // override = true lets this replace an existing definition of the same type.
    factory(override = true) {
        val config = get<ChiGapAppConfig>()
        CalDavComponent.Config(config.enableCalendar)
    }
}
