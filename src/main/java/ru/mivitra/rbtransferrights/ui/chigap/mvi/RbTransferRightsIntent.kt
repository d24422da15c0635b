/*
 * Lists the requests the transfer-rights screen can send: loading administrators or the owner,
 * setting the selector type, adding contacts as administrators, removing one administrator, hiding
 * the snackbar, and changing the owner.
 */
package ru.mivitra.rbtransferrights.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator

internal sealed class RbTransferRightsIntent {
    object InitAdministrators : RbTransferRightsIntent()
    object InitOwner : RbTransferRightsIntent()
    class setType(val type: RbTypeSelector) : RbTransferRightsIntent()
    class AddAdministrators(val administrators: List<ContactsItemModel>) : RbTransferRightsIntent()
    /**
     * Removal takes one group administrator, while adding takes a list of contacts.
     */
    class DelAdministrator(val administrator: RbGroupAdministrator) : RbTransferRightsIntent()
    object HideSnackbar : RbTransferRightsIntent()
    /**
     * The owners are given as a list of contacts.
     */
    class ChangeOwner(val owners:List<ContactsItemModel>) : RbTransferRightsIntent()
}
