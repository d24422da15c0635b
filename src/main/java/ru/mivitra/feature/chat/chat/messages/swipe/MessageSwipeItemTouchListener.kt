/*
 * Feeds every touch that the RecyclerView sees at the intercept stage into a GestureDetector. It
 * always returns false, so the RecyclerView and its children still handle the touch normally.
 */
package ru.mivitra.feature.chat.chat.messages.swipe

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MessageSwipeItemTouchListener(
    private val gestureDetector: GestureDetector
) : RecyclerView.OnItemTouchListener {


    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        try {
            // Any Throwable from detection is swallowed here, so it cannot interrupt the
            // RecyclerView's touch dispatch.
            gestureDetector.onTouchEvent(event)
        } catch (exception: Throwable) {
            // errors from gesture detection are ignored
        }
        return false
    }

    override fun onTouchEvent(recycler: RecyclerView, event: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
