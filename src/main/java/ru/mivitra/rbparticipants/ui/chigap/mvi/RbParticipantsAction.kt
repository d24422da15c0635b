/*
 * Sealed set of results that the participants flow reduces into state: initial or added
 * participant lists, an in-flight marker, a change error, a chosen type and snackbar dismissal.
 */
package ru.mivitra.rbparticipants.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbparticipants.domain.model.RbParticipant

internal sealed class RbParticipantsAction {
    class ParticipantsInited(val participants: List<RbParticipant>) : RbParticipantsAction()
    class ParticipantsAdded(val participants: List<RbParticipant>) : RbParticipantsAction()
    /**
     * An object, since it carries no data and one instance serves every emission.
     */
    object ParticipantChangedInFlight : RbParticipantsAction()
    class ParticipantChangedError(val error: Throwable) : RbParticipantsAction()
    /**
     * Carries a list of participants, while the delete intent names only one.
     */
    class ParticipantDeleted(val participants: List<RbParticipant>) : RbParticipantsAction()
    class TypeSetted(val type: RbTypeSelector) : RbParticipantsAction()
    object SnackbarHided : RbParticipantsAction()
}
