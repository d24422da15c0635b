/*
 * Sealed set of requests into the participants flow: initial load, type choice, adding contacts
 * with a recent-messages flag, removing one participant and hiding the snackbar.
 */
package ru.mivitra.rbparticipants.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbparticipants.domain.model.RbParticipant

internal sealed class RbParticipantsIntent {
    object InitParticipants : RbParticipantsIntent()
    class setType(val type: RbTypeSelector) : RbParticipantsIntent()
    /**
     * Takes ContactsItemModel values, not RbParticipant, unlike DelParticipant.
     */
    class AddParticipants(
        val administrators: List<ContactsItemModel>,
        val loadRecentMessages: Boolean
    ) : RbParticipantsIntent()

    class DelParticipant(val administrator: RbParticipant) : RbParticipantsIntent()
    object HideSnackbar : RbParticipantsIntent()
}
