/*
 * Strips one trailing two-newline separator if present, so "a\n\nb\n\n" becomes "a\n\nb".
 */
package ru.mivitra.feature.chat.chat

internal object RemoveTrailingSeparator : (StringBuilder) -> CharSequence {
    override fun invoke(stringBuilder: StringBuilder) = stringBuilder.removeSuffix("\n\n")
}
