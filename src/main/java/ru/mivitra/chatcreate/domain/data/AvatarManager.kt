/*
 * Declares one operation that yields a numeric identifier as a Long.
 */
package ru.mivitra.chatcreate.domain.data

interface AvatarManager {
    fun generateId(): Long
}
