/*
 * Supplies numeric ids; the shown implementation draws them at random.
 */
package ru.mivitra.rbgroupchat.domain

interface RbAvatarManager {

    fun generateId(): Long
}
