/*
 * Abstract base for group chat MVI fragments, whose state type must implement
 * RbBaseGroupChatState.
 */
package ru.mivitra.rbgroupchat.domain.di

import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class RbBaseGroupChatFragment<Intent, State : RbBaseGroupChatState, Subscription>
    : MviFragment<Intent, State, Subscription>() {

    companion object {
        /**
         * Shared log or lookup tag string for group chat fragment subclasses.
         */
        const val TAG = "RbGroupChatFragment"
    }
}
