/*
 * Forwards animation start and stop flags to the fragment's setIsAnimationBegin.
 */
package ru.mivitra.incall.ui.chigap.ui

internal class AnimationBeginCallback(private val receiver: InCallFragment) :
    (Boolean) -> Unit {
    override fun invoke(isInAction: Boolean) {
        return receiver.setIsAnimationBegin(isInAction)
    }
}
