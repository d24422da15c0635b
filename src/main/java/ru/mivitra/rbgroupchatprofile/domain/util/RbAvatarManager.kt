/*
 * Produces a random Long id between 0 and 100000 inclusive.
 */
package ru.mivitra.rbgroupchatprofile.domain.util

import kotlin.ranges.random

object RbAvatarManager {
    private const val MAX_RANDOM = 100000

    fun generateId(): Long = (0..MAX_RANDOM).random().toLong()
}
