/*
 * Produces identifiers by drawing a uniformly random whole number from 0 through 100000 inclusive,
 * widened to Long, so repeats are possible.
 */
package ru.mivitra.chatcreate.domain.data

import kotlin.random.Random

object AvatarManagerImpl : AvatarManager {

    private const val MAX_RANDOM = 100000

    override fun generateId(): Long {
        return (0..MAX_RANDOM).random(Random).toLong()
    }
}
