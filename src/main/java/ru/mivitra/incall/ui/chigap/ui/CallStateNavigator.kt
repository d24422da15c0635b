/*
 * Reacts to call view states by sending the hosting activity to its chat screen.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.navigation.CallScreenNavigator
import ru.mivitra.incall.presentation.CallScreenViewState

import timber.log.Timber

internal class CallStateNavigator(private val fragment: InCallFragment) : (CallScreenViewState) -> Unit {
    /**
     * Navigation happens when either a conference call or a callee is present; with neither,
     * nothing happens. The activity must implement CallScreenNavigator, or the cast throws.
     */
    override fun invoke(state: CallScreenViewState) {

        Timber.tag("SIP/CONF").v("viewstate ${state.callInfo}")
        val confCall = state.callInfo.confCall
        if (confCall != null) {
            Timber.tag("SIP/CONF").v("go chats ${confCall.chatId}")
            (fragment.activity as CallScreenNavigator).goChats()
        } else if (state.callInfo.callee != null) {
            (fragment.activity as CallScreenNavigator).goChats()
        }
    }
}
