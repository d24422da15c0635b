/*
 * Plain holder pairing a list of background strings with the current one.
 */
package ru.mivitra.chatbackgroundselector.domain.model

class DetailedBackgrounds (
    val backgrounds: List<String> = emptyList(),
    val currentBackground: String = ""
)
