/*
 * A twelve-key grid that turns taps into Android key codes for a single listener. The table
 * mapping keys to codes lives in the companion, and the key layout is inflated lazily through the
 * binding. Click handlers are attached in onFinishInflate by walking that table, and a long press
 * on zero reports the plus code instead.
 */
package ru.mivitra.torronor.dialer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.core.util.keyIterator
import ru.mivitra.torronor.dialer.R
import ru.mivitra.torronor.dialer.databinding.LayoutDialpadBinding

/**
 * View that displays a twelve-key phone dialpad.
 */
class Dialpad @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr), View.OnLongClickListener {

    val binding: LayoutDialpadBinding by lazy {
        LayoutDialpadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * Maps view ids to KeyEvent codes; for example, a tap on button_pound reaches the listener
         * as KEYCODE_POUND.
         */
        private val BUTTON_DIGIT_CODES = SparseIntArray().apply {
            put(R.id.button_1, KeyEvent.KEYCODE_1)
            put(R.id.button_2, KeyEvent.KEYCODE_2)
            put(R.id.button_3, KeyEvent.KEYCODE_3)
            put(R.id.button_4, KeyEvent.KEYCODE_4)
            put(R.id.button_5, KeyEvent.KEYCODE_5)
            put(R.id.button_6, KeyEvent.KEYCODE_6)
            put(R.id.button_7, KeyEvent.KEYCODE_7)
            put(R.id.button_8, KeyEvent.KEYCODE_8)
            put(R.id.button_9, KeyEvent.KEYCODE_9)
            put(R.id.button_0, KeyEvent.KEYCODE_0)
            put(R.id.button_pound, KeyEvent.KEYCODE_POUND)
            put(R.id.button_star, KeyEvent.KEYCODE_STAR)
        }
    }

    public interface OnDialKeyListener {
        fun onDialKeyPressed(keyCode: Int)
    }

    public var listener: OnDialKeyListener? = null

    /**
     * Runs only after inflation from XML, so a Dialpad built in code gets no key handlers; reading
     * binding here also triggers the lazy inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Clicking a key sends its key code to the listener.
        for (buttonId in BUTTON_DIGIT_CODES.keyIterator()) {
            // If an id is absent, the lookup yields null and that key is skipped.
            val numberKey = binding.root.findViewById<View>(buttonId)
            numberKey?.setOnClickListener {
                listener?.onDialKeyPressed(BUTTON_DIGIT_CODES.get(numberKey.id))
            }
        }

        // Long-pressing the zero key sends the plus key code to the listener.
        binding.button0.setOnLongClickListener(this::onLongClick)
    }

    /**
     * Returning true consumes the long press, so the zero key's click does not also send
     * KEYCODE_0.
     */
    override fun onLongClick(v: View): Boolean {
        listener?.onDialKeyPressed(KeyEvent.KEYCODE_PLUS)
        return true
    }
}
