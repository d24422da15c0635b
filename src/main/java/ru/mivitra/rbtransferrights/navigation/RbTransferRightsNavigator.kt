/*
 * Declares navigation for the transfer-rights flow: opening a contact selector that reports back
 * through rbListener, plus the two completion callbacks also found in RbTransferRightsListener.
 */
package ru.mivitra.rbtransferrights.navigation

import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector

interface RbTransferRightsNavigator {
    fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String>,
    )

    fun onRbOwnerChanged()
    fun onRbTransferRightsAccepted()
}
