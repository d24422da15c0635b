package ru.mivitra.component.domain.interactor.message.helpers.textsplit

class TextSplitterBySentenceBoundary(
    private val maxLengthOutgoingMessage: Int
) : TextSplitter {

    override fun split(text: String): List<String> {
        val textLength = text.length
        val messages = mutableListOf<String>()

        var textCursor = 0
        val lengthWindow = maxLengthOutgoingMessage
        // Only the last tenth of the window is searched for a cut point.
        val lengthWindowPart = lengthWindow / 10
        while (textCursor < textLength) {
            // WARNING - textRange.last could be BIGGER than actual length of subtext!!!
            // If you do not check the following case, there will be exception IndexOutOfBoundException: Index [x + 1] is out of bounds for length [x]
            val textRange = textCursor..(textCursor + lengthWindow)
            // More than lengthWindow chars remain. Otherwise the rest goes out as the final part.
            val favourTextRangeElement = if (textRange.last < textLength) {
                // Define what longest token can be defined
                var saveIndexNextChar: HashMap<Char, Int> = hashMapOf()

                val positionSnowball = (1..lengthWindowPart + 1)
                // Collect all the importance keys
                for (i in positionSnowball) {
                    // Always below textLength in this branch.
                    val currentCharPointer = textRange.last - i
                    // Char above, to check if we are not break word
                    val candidateWord = text[currentCharPointer]
                    // Weak case splittable
                    if (candidateWord in ending) {

                        // Length of a part ending with this char. Example: with a window of 100, a
                        // '.' at offset 95 followed by a space gives 96, then 97 with the space.
                        val nextIndexNextChar = lengthWindow - i + 1

                        // Keeps the first hit per char, which is the furthest into the window
                        // because the scan runs backward.
                        fun char(word: Char, length: Int) {
                            saveIndexNextChar.putIfMissing(word, length)
                        }

                        // Whitespace is always a candidate. Other separators count only when
                        // whitespace follows, and getOrNull covers the text end.
                        if (candidateWord in specialSymbolForWords) {
                            char(word = candidateWord, length = nextIndexNextChar)
                        } else if (nextIndexNextChar < lengthWindow && text.getOrNull(textCursor + nextIndexNextChar) in specialSymbolForWords) {
                            // WARNING: - assumes that textRange.last is always smaller than text length
                            // The following word breaker goes into the part as well
                            char(word = candidateWord, length = nextIndexNextChar + 1)
                            if (candidateWord in specialSymbolForSentence) {
                                break
                            }
                        }
                    }
                }
                // The earliest char in ending wins, so sentence ends beat line breaks, which beat
                // spaces. With no candidate, the cut falls at lengthWindow.
                ending.find { it in saveIndexNextChar.keys }?.let(saveIndexNextChar::get)
                    ?: lengthWindow
            } else {
                textLength - textCursor
            }
            val textPart = text
                .subSequence(
                    startIndex = textCursor,
                    endIndex = textCursor + favourTextRangeElement
                )
                .toString()
            messages += textPart
            // Parts are contiguous, so joining them restores the text.
            textCursor += favourTextRangeElement
        }

        return messages
    }

    /**
     * Puts the value only if the key is not present yet
     */
    private fun HashMap<Char, Int>.putIfMissing(key: Char, value: Int) {
        if (!contains(key)) put(key, value)
    }

    companion object {

        /**
         * Lower way to make rational break
         */
        private val ending = arrayOf('!', '?', '.', '\n', '\r', ';', ':', ',', ' ')

        private val specialSymbolForSentence = arrayOf('!', '?', '.')

        /**
         * High way to make strong break
         */
        private val specialSymbolForWords = arrayOf('\n', '\r', ' ')

    }
}
