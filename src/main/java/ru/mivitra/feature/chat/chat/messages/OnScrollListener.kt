/*
 * Turns RecyclerView scroll events into updates for the scroll-down button and the bottom
 * callbacks, with adapter position 0 treated as the bottom of the list. On each onScrolled call,
 * the button is shown when the first visible item is past position 0 and hidden otherwise. Then
 * onReachedBottom or onLeaveBottom is called, depending on whether item 0 is fully visible. The
 * button's state is kept in scrollDownButtonIsShown, so an animation starts only when that state
 * changes.
 */
package ru.mivitra.feature.chat.chat.messages

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Управляет видимостью ScrollDownButton. Также отслеживает был ли достигнут нижний край списка.
 */
class OnScrollListener(
    private val linearLayoutManager: LinearLayoutManager,
    private val scrollDownButton: View,
    private val scrollDownButtonCounter: View,
    private val onReachedBottom: () -> Unit,
    private val onLeaveBottom: () -> Unit,
) : RecyclerView.OnScrollListener() {

    /**
     * Set as soon as an animation starts, not when it ends.
     */
    var scrollDownButtonIsShown: Boolean = false
        private set

    private val interpolator = DecelerateInterpolator(3f)

    private val animDurationInMs = 400L

    /**
     * Stays true until the first onScrolled finishes. It lets the first call animate even when the
     * flag already matches, so the view ends up in line with the flag whatever state the layout
     * left it in.
     */
    private var isFirstScrolling = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentFirst = linearLayoutManager.findFirstVisibleItemPosition()
        val first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        // NO_POSITION means the list is empty, and the button is hidden in that case too.
        if (currentFirst == RecyclerView.NO_POSITION || currentFirst == 0) {
            hideScrollDownButton()
        } else {
            showScrollDownButton()
        }

        // These callbacks run on every scroll event, not only when the state changes, so they are
        // called again and again while scrolling.
        if (first == 0) {
            onReachedBottom()
        } else {
            onLeaveBottom()
        }

        isFirstScrolling = false
    }

    private fun hideScrollDownButton() {
        // The counter is hidden at once. The button becomes GONE only after it has faded and
        // shrunk.
        if (isFirstScrolling || scrollDownButtonIsShown) {
            scrollDownButton
                .animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(animDurationInMs)
                .setInterpolator(interpolator)
                .withStartAction { scrollDownButtonCounter.visibility = View.GONE }
                .withEndAction { scrollDownButton.visibility = View.GONE }
                .start()
            scrollDownButtonIsShown = false
        }
    }

    private fun showScrollDownButton() {
        if (isFirstScrolling || !scrollDownButtonIsShown) {
            scrollDownButton
                .animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(animDurationInMs)
                .setInterpolator(interpolator)
                .withStartAction { scrollDownButton.visibility = View.VISIBLE }
                .start()
            scrollDownButtonIsShown = true
        }
    }
}
