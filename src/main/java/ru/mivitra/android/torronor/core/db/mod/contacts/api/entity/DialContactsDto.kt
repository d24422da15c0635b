package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

/**
 * DTO для принимаемой строки контактов
 */
data class DialContactsDto(
    val msisdn: String,
    val contactId: Long? = null,
    val displayName: String? = null,
    val avatarUri: String? = null,
    val isTorronor: Boolean = false
)
