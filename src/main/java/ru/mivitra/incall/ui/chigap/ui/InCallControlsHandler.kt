/*
 * Passes each in-call control event from InCallControls straight to the fragment's
 * handleInCallControls.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.ui.chigap.ui.widget.InCallControls

internal class InCallControlsHandler(private val receiver: InCallFragment) : (InCallControls.CallControl) -> Unit {

    override fun invoke(control: InCallControls.CallControl) {
        return receiver.handleInCallControls(control)
    }
}
