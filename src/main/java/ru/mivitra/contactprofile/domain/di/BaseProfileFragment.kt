/*
 * Ties the shared MVI fragment base to state types implementing ProfileState.
 */
package ru.mivitra.contactprofile.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class BaseProfileFragment<Intent : Any, State : ProfileState, Subscription>(
    initialIntent: Intent
) : MviFragment<Intent, State, Subscription>(initialIntent)
