/*
 * Shows exactly one of two send icons after each edit of the bot input text; only afterTextChanged
 * does anything, while the other two callbacks are no-ops.
 */
package ru.mivitra.feature.chat.chat.bot

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class BotInputTextWatcher(
    private val inputBotSendIv: AppCompatImageView,
    private val inputBotSendInactiveIv: AppCompatImageView
) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Text made only of spaces counts as blank, so it still shows the inactive icon.
        if (s.isNullOrBlank()) {
            inputBotSendIv.visibility = View.GONE
            inputBotSendInactiveIv.visibility = View.VISIBLE
        } else {
            inputBotSendIv.visibility = View.VISIBLE
            inputBotSendInactiveIv.visibility = View.GONE
        }
    }
}
