/*
 * Packs the selector options into Koin definition parameters in the fixed order singleChoice,
 * isChatBot, selectedItemsMsisdn; the receiving definition reads them by position, so reordering
 * them breaks it.
 */
package com.symelio.tcell.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ContactSelectorParams(
    private val singleChoice: Boolean,
    private val isChatBot: Boolean,
    private val selectedItemsMsisdn: List<String>,
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters =
        parametersOf(singleChoice, isChatBot, selectedItemsMsisdn)
}
