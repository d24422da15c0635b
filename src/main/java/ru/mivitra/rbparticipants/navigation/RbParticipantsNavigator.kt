/*
 * Declares navigation for the participants flow: opening a contact selector with a single-choice
 * flag, a result listener, a selector type and a contact list, and signalling acceptance.
 */
package ru.mivitra.rbparticipants.navigation

import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector

interface RbParticipantsNavigator {

    fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String>
    )

    fun onRbParticipantsAccepted()
}
