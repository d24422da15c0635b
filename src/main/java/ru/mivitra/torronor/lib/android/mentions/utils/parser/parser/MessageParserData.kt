/*
 * Holds one mention's range: start after the '@', end exclusive.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.parser

data class MessageParserData(
    val startIndex: Int = 0,
    val endIndex: Int = 0
)
