/*
 * Generates random avatar ids as Long values.
 */
package ru.mivitra.profile.domain.data

object AvatarManager {
    private const val MIN_RANDOM = 1
    private const val MAX_RANDOM = 4_294_967_295L

    /**
     * Int.rangeTo(Long) yields a LongRange, so ids run from 1 to 4294967295 inclusive.
     */
    fun generateId() = (MIN_RANDOM .. MAX_RANDOM).random()
}
