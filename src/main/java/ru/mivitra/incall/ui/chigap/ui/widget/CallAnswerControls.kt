/*
 * Shows accept and reject buttons for an incoming call and reports the first tap on either one to
 * listener as an Action. Both handlers are set once layout inflation finishes. Each handler first
 * replaces both buttons' handlers with empty ones, so this view delivers at most one Action.
 */
package ru.mivitra.incall.ui.chigap.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mivitra.incall.ui.chigap.R
import ru.mivitra.incall.ui.chigap.databinding.LayoutAnswerControlsBinding
import ru.mivitra.shared.android.utils.setOnClick

/**
 * Элементы управления входящим разговором.
 */
class CallAnswerControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives ACCEPT or DECLINE. If it is null at tap time, the tap is lost, because both buttons
     * have already been set to do nothing.
     */
    var listener: ((Action) -> Unit)? = null

    /**
     * Inflates the layout and attaches it to this view on first access, which happens in
     * onFinishInflate.
     */
    private val binding by lazy {
        LayoutAnswerControlsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // После первого нажатия обе кнопки перестают реагировать
        binding.callAccept.setOnClick {
            binding.callAccept.setOnClick { }
            binding.callReject.setOnClick { }
            onControlClicked(binding.callAccept)
        }
        binding.callReject.setOnClick {
            binding.callReject.setOnClick { }
            binding.callAccept.setOnClick { }
            onControlClicked(binding.callReject)
        }

    }

    /**
     * Maps the tapped view's id to an Action. Any other id throws IllegalArgumentException.
     */
    private fun onControlClicked(v: View) {
        listener?.invoke(
            when (v.id) {
                R.id.call_accept -> Action.ACCEPT
                R.id.call_reject -> Action.DECLINE
                else -> throw IllegalArgumentException("Couldn't process unknown control action ${v.id}")
            }
        )
    }

    enum class Action {
        ACCEPT,
        DECLINE
    }
}
