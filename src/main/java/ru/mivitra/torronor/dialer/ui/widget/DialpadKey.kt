/*
 * A dialpad button view that reads its digit and letters from XML attributes, inflates its child
 * layout into itself with attachToRoot true, and sets both labels once at construction; nothing
 * updates them later.
 */
package ru.mivitra.torronor.dialer.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.mivitra.torronor.dialer.R
import ru.mivitra.torronor.dialer.databinding.LayoutDialpadKeyBinding

class DialpadKey @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        var number: String? = null
        var letters: String? = null

        // Built from code without attrs, both strings stay null, so the key shows empty labels.
        attrs?.apply {
            val typedArray: TypedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.DialpadKey, 0, 0)
            number = typedArray.getString(R.styleable.DialpadKey_dial_num)
            letters = typedArray.getString(R.styleable.DialpadKey_dial_chars)
            typedArray.recycle()
        }
        LayoutDialpadKeyBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        ).apply {
            dialDigit.text = number
            diallLetters.text = letters
        }
    }
}
