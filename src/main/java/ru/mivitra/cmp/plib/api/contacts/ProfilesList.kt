/*
 * Same shape as ContactsList, but typed to hold only Profile entries.
 */
package ru.mivitra.cmp.plib.api.contacts

data class ProfilesList(
    val maxHistoryIndex: Long,
    val profiles: List<Contact.Profile>
)
