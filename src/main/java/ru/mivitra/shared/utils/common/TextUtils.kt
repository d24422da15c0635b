/*
 * Builds up to two uppercase initials from the first two space-separated words: "anna maria lee"
 * gives "AM".
 */
package ru.mivitra.shared.utils.common

object TextUtils {
    fun getInitials(text: String?): String {
        if (text.isNullOrBlank()) return ""

        return text.trim()
            .split(" ", limit = 2)
            .map { it.first() }
            .map { it.uppercaseChar() }
            .joinToString("")
    }
}
