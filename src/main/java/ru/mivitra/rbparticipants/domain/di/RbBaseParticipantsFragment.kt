/*
 * Abstract base for participant fragments: forwards the initial intent to MviFragment and bounds
 * State to RbBaseParticipantsState.
 */
package ru.mivitra.rbparticipants.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class RbBaseParticipantsFragment<Intent, State : RbBaseParticipantsState, Subscription>(
    initialIntent: Intent,
) : MviFragment<Intent, State, Subscription>(initialIntent) {

    companion object {
        const val TAG = "RbTransferRightsFragment"
    }
}
