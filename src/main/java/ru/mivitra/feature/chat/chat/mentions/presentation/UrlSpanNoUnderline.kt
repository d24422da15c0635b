package ru.mivitra.feature.chat.chat.mentions.presentation

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span drawn without an underline, for mentions in the input text.
 */
class UrlSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
