/*
 * Overrides an existing profile config so that users cannot change their name; factory gives a new
 * config on each resolution.
 */
package com.symelio.tcell.di.injections.components

import org.koin.dsl.module
import ru.mivitra.profile.domain.core.TorronorProfileComponent

val injectInProfile = module {
    factory(override = true) {
        TorronorProfileComponent.Config(
            allowChangeName = false,
        )
    }
}
