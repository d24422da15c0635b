package ru.mivitra.torronor.dialer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ru.mivitra.torronor.dialer.databinding.LayoutDialpadCallBarBinding

/**
 * Widget Layout for bottom ribbon that contains the "dial" button and "x" button for close the dialpad.
 *
 * This widget handles clicks and long presses of the buttons internally, and broadcasts the clicks to whoever
 * happens to be listening via the [DialActionListener] interface.
 */
class DialerCallBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnLongClickListener {

    public interface DialActionListener {
        /** Called when the user presses one of the buttons. */
        fun makeCall()
        fun closeDialer()
        fun deleteChar()
        /** Called when the user long presses the erase button. */
        fun deleteAll()
    }

    /**
     * Inflating attaches the layout to this bar. It runs on first access, which happens in init.
     */
    private val binding: LayoutDialpadCallBarBinding by lazy {
        LayoutDialpadCallBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A listener to receive callbacks whenever the user presses one of these buttons.
     */
    public var listener: DialActionListener? = null

    init {
        binding.buttonClose.setOnClickListener {
            handleOnClickListener(binding.buttonClose)
        }
        binding.buttonDial.setOnClickListener {
            handleOnClickListener(binding.buttonDial)
        }
        binding.buttonErase.setOnClickListener {
            handleOnClickListener(binding.buttonErase)
        }
        // Long press on erase goes to onLongClick rather than the click handler.
        binding.buttonErase.setOnLongClickListener(this)
    }

    /**
     * With no listener set, clicks are ignored.
     */
    private fun handleOnClickListener(view: View) {
        listener?.let {
            if (view == binding.buttonDial) {
                it.makeCall()
            } else if (view == binding.buttonErase) {
                it.deleteChar()
            } else if (view == binding.buttonClose) {
                it.closeDialer()
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        listener?.let {
             it.deleteAll()
        }
        // Returning true consumes the long press, so the erase click does not also fire
        // deleteChar.
        return true
    }

    /**
     * Only the dial button changes. The close and erase buttons keep their state, and super is not
     * called.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.buttonDial.isEnabled = enabled
    }

}
