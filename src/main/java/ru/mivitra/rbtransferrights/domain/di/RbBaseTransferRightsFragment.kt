/*
 * Abstract fragment base that narrows the MVI state type to RbBaseTransferRightsState for
 * transfer-rights screens.
 */
package ru.mivitra.rbtransferrights.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class RbBaseTransferRightsFragment<Intent, State : RbBaseTransferRightsState, Subscription> :
    MviFragment<Intent, State, Subscription>() {

    companion object {
        /**
         * Shared tag string available to every subclass.
         */
        const val TAG = "RbTransferRightsFragment"
    }
}
