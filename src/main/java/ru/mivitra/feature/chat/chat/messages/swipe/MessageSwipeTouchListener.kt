/*
 * Forwards one view's touches to a GestureDetector and returns its result, so the view consumes an
 * event only when the detector does.
 */
package ru.mivitra.feature.chat.chat.messages.swipe

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class MessageSwipeTouchListener(
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

}
