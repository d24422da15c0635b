/*
 * Wraps the participant list as the single positional Koin definition parameter, built when
 * invoked rather than when the object is constructed.
 */
package com.symelio.tcell.ui

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel

internal class RbGroupChatParams(
    private val participants: List<ContactsItemModel>,
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parametersOf(participants)
}
