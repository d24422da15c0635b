/*
 * Immutable snapshot of the participants screen, exposed through RbBaseParticipantsState. Every
 * field has a default, so the empty constructor gives the starting state.
 */
package ru.mivitra.rbparticipants.ui.chigap.mvi

import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbparticipants.domain.di.RbBaseParticipantsState
import ru.mivitra.rbparticipants.domain.model.RbParticipant

/**
 * As a data class, new states come from copy(), and equality compares all seven fields.
 */
internal data class RbParticipantsState(
    val chatId: String? = null,
    val participants: List<RbParticipant> = emptyList(),
    val owner: List<RbParticipant> = emptyList(),
    val type: RbTypeSelector? = null,
    val changeAcceptedError: Throwable? = null,
    val participantChangedInFlight: Boolean = false,
    val participantChangedError: Throwable? = null
) : RbBaseParticipantsState
