/*
 * True only when the value is -1, and null yields false.
 */
package ru.mivitra.rbgroupchatprofile.domain

internal object IsCountUnset : (Long?) -> Boolean {
    override fun invoke(value: Long?): Boolean {
        return value == -1L
    }
}
