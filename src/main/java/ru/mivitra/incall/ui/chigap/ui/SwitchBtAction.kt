/*
 * Function object that pushes a SwitchBt intent into the fragment's callScreenIntents subject when
 * invoked.
 */
package ru.mivitra.incall.ui.chigap.ui

import ru.mivitra.incall.presentation.CallScreenIntent

internal class SwitchBtAction(private val fragment: InCallFragment) : () -> Unit {
    override fun invoke() {
        fragment.callScreenIntents.onNext(CallScreenIntent.SwitchBt)
    }
}
