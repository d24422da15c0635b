/*
 * Function object that hands each CallScreenViewState to the fragment's render method, for use as
 * a subscriber.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.presentation.CallScreenViewState

internal class CallScreenRenderer(private val receiver: InCallFragment) :
    (CallScreenViewState) -> Unit {
    override fun invoke(state: CallScreenViewState) {
        return receiver.render(state)
    }
}
