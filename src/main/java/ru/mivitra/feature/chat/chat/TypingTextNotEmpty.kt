/*
 * Predicate true for any text longer than zero, whitespace-only text included.
 */
package ru.mivitra.feature.chat.chat

internal object TypingTextNotEmpty : (CharSequence) -> Boolean {
    override fun invoke(text: CharSequence): Boolean = text.isNotEmpty()
}
