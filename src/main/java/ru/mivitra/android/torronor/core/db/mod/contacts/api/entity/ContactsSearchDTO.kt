/*
 * One contact search result: display name, number, avatar sources and a Torronor-user flag, with
 * isImplicit false unless given.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ContactsSearchDTO(
    val id: Long,
    val displayName: String,
    val msisdn: String,
    val backendAvatarId: Long?,
    val acpPhotoThumbUri: String?,
    val actualAvatarUri: String?,
    val isTorronorUser: Boolean,
    val isImplicit: Boolean = false
)
