/*
 * Appends a blank-line separator (two newlines) and returns the same builder.
 */
package ru.mivitra.feature.chat.chat

internal object AppendMessageSeparator : (StringBuilder) -> StringBuilder {
    override fun invoke(stringBuilder: StringBuilder) = stringBuilder.append("\n\n")
}
