/*
 * Builds four positional Koin parameters: the single-choice flag, the selector type, the contact
 * list and a trailing null; the definition reads them by index, so their order and count must
 * match it.
 */
package com.symelio.tcell.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

internal class RbContactSelectorParams(
    private val singleChoice: Boolean,
    private val type: RbTypeSelector,
    private val contacts: List<ContactsItemModel>,
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters =
        parametersOf(singleChoice, type, contacts, null)
}
