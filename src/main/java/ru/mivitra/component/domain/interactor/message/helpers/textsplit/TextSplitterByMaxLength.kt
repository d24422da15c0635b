/*
 * Cuts text into consecutive pieces of at most maxLengthOutgoingMessage characters, ignoring word
 * boundaries.
 */
package ru.mivitra.component.domain.interactor.message.helpers.textsplit

class TextSplitterByMaxLength(
    private val maxLengthOutgoingMessage: Int
) : TextSplitter {

    override fun split(text: String): List<String> {
        return text.chunked(maxLengthOutgoingMessage)
    }
}
