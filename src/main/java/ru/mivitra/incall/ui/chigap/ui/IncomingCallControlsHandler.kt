/*
 * Forwards each answer-controls action, such as those from CallAnswerControls, to the fragment's
 * handleIncomingCallControls method.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.ui.chigap.ui.widget.CallAnswerControls

internal class IncomingCallControlsHandler(private val receiver: InCallFragment) :
    (CallAnswerControls.Action) -> Unit {
    override fun invoke(action: CallAnswerControls.Action) {
        return receiver.handleIncomingCallControls(action)
    }
}
