/*
 * Names a contact or group profile by id and optional string id, each subclass fixing its
 * ProfileScopeType.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

sealed class ProfileScope(val type: ProfileScopeType) {

    abstract val id: Long

    abstract val optionalId: String?

    class Contact(override val id: Long, override val optionalId: String? = null) : ProfileScope(ProfileScopeType.CONTACT)

    class Group(override val id: Long, override val optionalId: String? = null) : ProfileScope(ProfileScopeType.GROUP)
}
