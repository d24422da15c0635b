/*
 * Abstract fragment base that passes the initial intent to MviFragment, requires states exposing
 * isLoading, and shares a TAG string.
 */
package ru.mivitra.rbcontactselector.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class RbBaseContactSelectorFragment<Intent : Any, State : RbBaseContactSelectorState, Subscrption>(
    initialIntent: Intent
) : MviFragment<Intent, State, Subscrption>(initialIntent) {

    companion object {
        const val TAG = "RbContactSelectorFragment"
    }
}
