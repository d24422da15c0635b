/*
 * Backend profile consumed by updateContactFromBk. An avatarId of 0 means no avatar, isUpdated
 * selects profiles in processProfilesChanges, and isDeleted clears torronor flags.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class BackendProfileDTO(
    val avatarId: Long,
    val username: String,
    val firstname: String,
    val lastname: String,
    val emails: List<EmailDTO> = emptyList(),
    val extraPhones: List<ExtraPhonesDTO> = emptyList(),
    val organizations: List<OrganizationDTO> = emptyList(),
    val isUpdated : Boolean,
    val isDeleted: Boolean = false
)
