/*
 * Error handler that turns any failure into a Decline intent for the call screen.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.presentation.CallScreenIntent

internal class DeclineOnError(private val fragment: InCallFragment) : (Throwable) -> Unit {

    /**
     * The error itself is ignored.
     */
    override fun invoke(error: Throwable) {
        fragment.callScreenIntents.onNext(CallScreenIntent.Decline)
    }
}
