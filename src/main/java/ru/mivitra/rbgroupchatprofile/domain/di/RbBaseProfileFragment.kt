/*
 * Abstract base fragment that hands its starting intent to MviFragment and requires its State type
 * to implement RbProfileState.
 */
package ru.mivitra.rbgroupchatprofile.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class RbBaseProfileFragment<Intent : Any, State : RbProfileState, Subscription>(initialIntent: Intent) :
    MviFragment<Intent, State, Subscription>(
        initialIntent = initialIntent
    ) {
}
