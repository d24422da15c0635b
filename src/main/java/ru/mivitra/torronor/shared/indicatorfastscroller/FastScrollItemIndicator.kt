/*
 * Fast-scroller indicator entry, drawn either as text or as an icon resource.
 */
package ru.mivitra.torronor.shared.indicatorfastscroller

internal sealed class FastScrollItemIndicator {
    data class Text(
            val text: String
    ) : FastScrollItemIndicator()

    data class Icon(
            val iconRes: Int
    ) : FastScrollItemIndicator()
}
