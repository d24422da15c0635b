/*
 * Holds contacts of either subclass alongside one maxHistoryIndex value.
 */
package ru.mivitra.cmp.plib.api.contacts

data class ContactsList(
    val maxHistoryIndex: Long,
    val contacts: List<Contact>
)
