/*
 * Lists the results that can reach the transfer-rights screen's state: loads of administrators and
 * owner, a selector type, additions and removals of administrators, a snackbar dismissal, an owner
 * change, and in-flight and error signals for administrator and owner changes. Cases with data are
 * classes, and the rest are singleton objects.
 */
package ru.mivitra.rbtransferrights.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator

internal sealed class RbTransferRightsAction {
    class AdministratorsInited(val administrators: List<RbGroupAdministrator>) :
        RbTransferRightsAction()

    /**
     * The owner arrives as a list, in the same shape as in OwnerChanged.
     */
    class OwnerInited(val owner: List<RbGroupAdministrator>) :
        RbTransferRightsAction()

    class TypeSetted(val type: RbTypeSelector) :
        RbTransferRightsAction()

    /**
     * Holds group administrators, not the contact models that the AddAdministrators intent
     * carries.
     */
    class AdministratorsAdded(val administrators: List<RbGroupAdministrator>) :
        RbTransferRightsAction()

    class AdministratorsDeleted(val administrators: List<RbGroupAdministrator>) :
        RbTransferRightsAction()

    object SnackbarHided : RbTransferRightsAction()

    class OwnerChanged(val owner: List<RbGroupAdministrator>) : RbTransferRightsAction()

    /**
     * Administrator changes have only these two status cases; no success case with data is
     * declared for them.
     */
    object AdministratorChangedInFlight : RbTransferRightsAction()

    class AdministratorChangedError(val error: Throwable) : RbTransferRightsAction()

    object OwnerChangedInFlight : RbTransferRightsAction()

    class OwnerChangedError(val error: Throwable) : RbTransferRightsAction()
}
