/*
 * Supplies AgreementComponent with one shared config holding the public licence link string
 * resource.
 */
package com.symelio.tcell.di.injections.components

import com.symelio.tcell.R
import org.koin.dsl.module
import ru.mivitra.settings.modules.agreement.ui.AgreementComponent

val injectInAgreementModule = module {
    single { AgreementComponent.Config(R.string.chigap_public_licence_link) }
}
