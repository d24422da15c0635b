package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.ui.chigap.ui.widget.InCallControls

/**
 * Routes each in-call control tap to the fragment's handleInCallControls method.
 */
internal class InCallControlsHandler(private val receiver: InCallFragment) : (InCallControls.CallControl) -> Unit {

    override fun invoke(p1: InCallControls.CallControl) {
        return receiver.handleInCallControls(p1)
    }
}
