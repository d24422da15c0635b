/*
 * Colors one line of a TextView's text with a foreground span after stripping all existing spans.
 * A null index, or clearHighlight, only strips spans.
 */
package ru.mivitra.torronor.shared.indicatorfastscroller

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextColorUtil {
    fun highlightAtIndex(textView: TextView, highlightedIndex: Int?, color: Int) {
        if (highlightedIndex == null) {
            clearHighlight(textView)
            return
        }

        val originalSpannable = SpannableString.valueOf(textView.text).apply {
            getSpans(0, length, Any::class.java).forEach(::removeSpan)
        }

        // For "ab\ncde" and index 1, the lines are "ab" and "cde", giving start 3 and finish 6. An
        // index past the end colors the last line.
        val lines = originalSpannable.lineSequence().take(highlightedIndex + 1).toList()

        // Each preceding line contributes its length plus the line break
        val startIndex = lines.dropLast(1).sumOf { it.length + 1 }
        val finishIndex = startIndex + (lines.lastOrNull()?.length ?: 0)

        originalSpannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            finishIndex,
            0
        )
        textView.text = originalSpannable
    }

    /**
     * Plain, non-Spanned text is left unchanged.
     */
    fun clearHighlight(textView: TextView) {
        (textView.text as? Spanned)?.let {
            SpannableString.valueOf(textView.text).run {
                getSpans(0, length, Any::class.java).forEach(::removeSpan)
                textView.text = this
            }
        }
    }
}
