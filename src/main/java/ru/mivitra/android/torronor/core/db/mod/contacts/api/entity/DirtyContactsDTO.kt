/*
 * Holds one contact phone row; as a plain class rather than a data class it compares by identity,
 * and acpType and implicit default to null and false.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

class DirtyContactsDTO(
    val phoneRowid: Long,
    val contactId: Long,
    val displayName: String,
    val msisdn: String,
    val hInd: Long,
    val firstName: String?,
    val lastName: String?,
    val isTorronorUser: Boolean,
    val acpType: Int? = null,
    val implicit: Boolean = false
)
