/*
 * Converts one match's byte offset and byte length into a character range within the message.
 */
package ru.mivitra.feature.search.utils

object WordMessageBoundsUtils {

    fun getWordMessageBounds(
        message: String,
        subStringList: List<String>,
        searchOffsetsList: List<String>,
        i: Int
    ): Pair<Int, Int> {
        searchOffsetsList[0 + i].toInt()
        val wordIndex = searchOffsetsList[1 + i].toInt()
        val byteOffset = searchOffsetsList[2 + i].toInt()
        val byteLength = searchOffsetsList[3 + i].toInt()

        // Offsets are given in UTF-8 bytes; convert them to character positions
        val left = String(
            message.toByteArray(),
            0,
            byteOffset
        ).length
        // For the message "Привет мир", byteOffset 13 decodes the prefix "Привет ", so left is 7,
        // and byteLength 6 gives the word "мир".
        val word = String(
            message.toByteArray(),
            byteOffset,
            byteLength
        )
        // If the word contains the search term, ignoring case, only the term's length is
        // highlighted, so the term "МИ" gives right 9. Otherwise the whole word is highlighted.
        val right = left + if (word
                .contains(subStringList[wordIndex], ignoreCase = true)
        ) subStringList[wordIndex].length else word.length
        return left to right
    }
}
