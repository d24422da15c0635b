/*
 * Turns any CharSequence, such as a builder or a subsequence, into an immutable String.
 */
package ru.mivitra.feature.chat.chat

internal object ToStringConverter : (CharSequence) -> String {
    override fun invoke(stringBuilder: CharSequence) = stringBuilder.toString()
}
