/*
 * Navigation contract used by the group chat feature to leave its screens. It reports the id of a
 * created chat and opens the contact selector, the gallery, contact details, rights transfer and
 * the group chat screen. The calls that expect a result back take a listener, and the chosen
 * contacts, photo or rights reach the caller through it.
 */
package ru.mivitra.rbgroupchat.navigation

import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener

interface RbGroupChatNavigator {
    fun onChatCreated(id: Long)
    fun openRbContactSelectorScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<ContactsItemModel>
    )

    fun openGallery(rbGalleryListener: RbGalleryListener)
    fun openContactDetailsScreen(id: Long)
    fun openTransferRightsScreen(
        chatId: Long,
        ownerMsisdn: List<String> ,
        administratorsMsisdn: List<String> ,
        participantsMsisdn: List<String> ,
        rbTransferRightsListener: RbTransferRightsListener
    )

    fun openRbGroupChatScreen(
        participants: List<ContactsItemModel>)

}
