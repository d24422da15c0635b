/*
 * Pairs a phone number with its avatar id and optional image URIs.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ProfilesForSyncDto(

        val msisdn: String,

        val avatarId: Long,

        val avatarUri: String?,

        val avatarThumbUri: String?
)
