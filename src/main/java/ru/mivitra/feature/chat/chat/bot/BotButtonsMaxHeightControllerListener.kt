package ru.mivitra.feature.chat.chat.bot

import android.view.View
import android.view.ViewTreeObserver

class BotButtonsMaxHeightControllerListener(
    private val scrollView: View,
    private val botButtonsContainer: View,
    private val scrollViewMaxHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val containerHeight = botButtonsContainer.height
        // Caps the scroll view at the limit, so a 300 px container with a 200 px limit gives 200.
        val targetHeight =
            if (containerHeight <= scrollViewMaxHeight) containerHeight else scrollViewMaxHeight
        // Setting the params asks for another layout, so they are set only when the height changes.
        if (scrollView.layoutParams.height != targetHeight) {
            scrollView.layoutParams = scrollView.layoutParams.apply { height = targetHeight }
        }
    }
}
