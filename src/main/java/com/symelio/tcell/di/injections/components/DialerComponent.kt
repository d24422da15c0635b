/*
 * Koin module wiring the dialer library to this app: a single config built from the app's
 * video-call flag, plus factories that build contact view holders and the dialable-number check on
 * each request.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.di.ChiGapAppConfig
import com.symelio.tcell.dialer.ChigapDialerContactViewHolder
import com.symelio.tcell.domain.phone.ChigapIsNumberDialable
import android.view.ViewGroup
import org.koin.dsl.module
import ru.mivitra.torronor.dialer.api.IsNumberDialable
import ru.mivitra.torronor.dialer.di.DialerComponent
import ru.mivitra.torronor.dialer.ui.DialerContactViewHolder

val injectInDialer = module {
    single {
        DialerComponent.Config(
            get<ChiGapAppConfig>().supportVideoCalls
        )
    }

    // Parameters must be passed in this order: parent, then the click callback.
    factory<DialerContactViewHolder> { (parent: ViewGroup, onContactClick: (String, Boolean) -> Unit) ->
        ChigapDialerContactViewHolder(
            parent = parent,
            clickListener = onContactClick
        )
    }

    // override replaces any IsNumberDialable definition loaded earlier.
    factory<IsNumberDialable>(override = true) {
        ChigapIsNumberDialable()
    }
}
