/*
 * Turns flings on the message RecyclerView into swipe callbacks on MessageSwipeListener. A
 * vertical fling takes priority, and only an upward one reports onBottomSwipe. A horizontal fling
 * must travel over a quarter of the screen width faster than the velocity threshold. A rightward
 * fling calls onMessageRightSwipe, while a leftward one finds the child under the starting point
 * and reports its position. The thresholds come from display metrics on first use.
 */
package ru.mivitra.feature.chat.chat.messages.swipe

import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class MessageGestureListener(
    private val listener: MessageSwipeListener,
    private val recyclerView: RecyclerView
) : GestureDetector.SimpleOnGestureListener() {

    private val displayMetrics: DisplayMetrics by lazy { recyclerView.resources.displayMetrics }
    /**
     * Integer division: on a 1080x2340 screen this gives 270 px, and the next gives 292 px.
     */
    private val xSwipeThreshold by lazy { displayMetrics.widthPixels / 4 }
    private val ySwipeThreshold by lazy { displayMetrics.heightPixels / 8 }
    /**
     * Compared with velocityX, which GestureDetector reports in pixels per second.
     */
    private val swipeVelocityThreshold = 100

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Starts as true, so if an exception is thrown before any assignment, the fling is still
        // reported as consumed.
        var result = true
        try {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x

            val isVerticalSwipe = abs(diffY) > ySwipeThreshold
            // Vertical wins: with dy -300 and dx 400 on the screen above, the gesture counts as a
            // bottom swipe.
            val isHorizontalSwipe = !isVerticalSwipe && abs(diffX) > xSwipeThreshold && abs(velocityX) > swipeVelocityThreshold
            val isRight = diffX > 0

            when {
                isVerticalSwipe -> {
                    // Screen y grows downward, so a negative diffY is an upward fling. A downward
                    // fling returns false.
                    result = if (diffY < 0) {
                        handleBottomSwipe()
                        true
                    } else {
                        false
                    }
                }
                isHorizontalSwipe -> {
                    result = if (isRight) {
                        handleRightSwipe()
                        true
                    } else {
                        handleLeftSwipe(e1)
                        true
                    }
                }
                else -> result = false
            }
        } catch (exception: Exception) {
            // errors while handling the gesture are ignored
        }
        return result
    }


    private fun handleBottomSwipe() {
        listener.onBottomSwipe()
    }

    private fun handleRightSwipe() {
        listener.onMessageRightSwipe()
    }

    private fun handleLeftSwipe(e1: MotionEvent?) {
        e1 ?: return
        // If no child lies under the starting point, such as a gap between items, nothing is
        // reported.
        val view = findView(e1) ?: return
        val position = findPosition(view)
        return listener.onMessageLeftSwipe(position)
    }

    private fun findView(e: MotionEvent): View? {
        return recyclerView.findChildViewUnder(e.x, e.y)
    }
    private fun findPosition(it: View): Int {
        return recyclerView.getChildPosition(it)
    }

}
