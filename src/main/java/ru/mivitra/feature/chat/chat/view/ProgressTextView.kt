/*
 * Text view that animates a progress label with zero to three trailing dots while it is visible. A
 * countdown timer drives the dots, and onVisibilityChanged starts or cancels it.
 */
package ru.mivitra.feature.chat.chat.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.mivitra.feature.chat.R

class ProgressTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Ticks every 300 ms for 30 s and then stops, leaving the last text in place; i walks 0, 1, 2,
     * 3 and wraps to 0, so each dot string shows for one tick.
     */
    private val timer = object : CountDownTimer(30 * 1_000, 300) {
        var i = 0
        override fun onTick(millisUntilFinished: Long) {
            text = context.getString(R.string.chat_progress_text) + Dot.values()[i].dots

            if (++i > 3) {
                i = 0
            }
        }

        override fun onFinish() {}
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        timer.cancel()
        when (visibility) {
            VISIBLE -> dotProcessing(true)
            GONE, INVISIBLE -> dotProcessing(false)
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    private fun dotProcessing(isStart: Boolean) {
        if (isStart) timer.start() else timer.cancel()
    }

    enum class Dot(val dots: String) {
        D0(""),
        D1("."),
        D2(".."),
        D3("...")
    }
}
