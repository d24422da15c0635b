/*
 * Declares group profile navigation: choosing an avatar or contacts, with results returned through
 * listener callbacks, and deleting the group.
 */
package ru.mivitra.contactprofile.domain.navigation

import ru.mivitra.contactprofile.domain.navigation.listener.AvatarSelectorListener
import ru.mivitra.contactprofile.domain.navigation.listener.ContactSelectorListener

interface GroupProfileNavigator {
    fun openSelectAvatarScreen(listener: AvatarSelectorListener)
    /**
     * selectedItemsMsisdn passes in the members who are already chosen.
     */
    fun openSelectContactsScreen(listener: ContactSelectorListener, selectedItemsMsisdn: List<String>)
    fun doDeleteGroupAndLeft()
}
