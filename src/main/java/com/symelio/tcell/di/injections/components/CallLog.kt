/*
 * Builds CallLogApiComponent config anew per request, taking the video and conference call flags
 * from ChiGapAppConfig.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import org.koin.dsl.module
import ru.mivitra.calllog.api.di.CallLogApiComponent

val injectInCallLog = module {
    // override = true lets this factory replace an existing definition of the same config type.
    factory(override = true) {
        val config = get<ChiGapAppConfig>()
        // The third constructor parameter keeps its default value
        CallLogApiComponent.Config(
            config.supportVideoCalls,
            config.supportConfCalls
        )
    }
}
