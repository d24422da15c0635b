/*
 * Registers one Koin registration config whose terms link comes from a string resource, with
 * ability animations turned off.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.R
import org.koin.dsl.module
import ru.mivitra.registration.ui.chigap.di.config.RegistrationComponent

val injectInRegistrationModule = module {
    single {
        RegistrationComponent.Config(
            termsAndConditionsLinkId = R.string.chigap_public_licence_link,
            animateAbilities = false
        )
    }
}
