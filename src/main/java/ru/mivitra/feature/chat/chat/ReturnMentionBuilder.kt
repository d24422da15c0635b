/*
 * Ignores its argument and always returns the builder captured at construction.
 */
package ru.mivitra.feature.chat.chat

internal class ReturnMentionBuilder(private val builder: StringBuilder) :
        (StringBuilder) -> StringBuilder {
    override fun invoke(buffer: StringBuilder) = builder
}
