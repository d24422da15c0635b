/*
 * Draws ids uniformly from 0 to 100,000 inclusive, so calls can return repeats.
 */
package ru.mivitra.rbgroupchat.domain.data

import ru.mivitra.rbgroupchat.domain.RbAvatarManager

object RbAvatarManagerImpl : RbAvatarManager {

    private const val MAX_RANDOM = 100_000

    override fun generateId(): Long =
        (0..MAX_RANDOM).random().toLong()
}
