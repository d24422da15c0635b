/*
 * Appends the plain text of a Spanned, dropping its spans, to the builder given at construction.
 */
package ru.mivitra.feature.chat.chat

import android.text.Spanned

internal class AppendSpannedTextToBuilder(private val builder: StringBuilder) :
        (Spanned) -> StringBuilder {
    override fun invoke(spannedText: Spanned) = builder.append(spannedText.toString())
}
