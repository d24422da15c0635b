/*
 * Produces random avatar ids.
 */
package ru.mivitra.contactprofile.domain.util

object AvatarManager {
    private const val MAX_RANDOM = 100000
    /**
     * Picks from 0 to MAX_RANDOM inclusive, so ids can repeat.
     */
    fun generateId(): Long = (0..MAX_RANDOM).random().toLong()
}
