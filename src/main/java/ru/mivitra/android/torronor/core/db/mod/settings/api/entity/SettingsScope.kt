/*
 * Settings owner: General is one shared instance with id 0 and no optionalId, while Contact and
 * Group carry caller-given ids.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

sealed class SettingsScope(val type: SettingsScopeType, val id: Long, val optionalId: String? = null) {

    object General : SettingsScope(SettingsScopeType.GENERAL, 0)

    class Contact(id: Long, optionalId: String? = null) : SettingsScope(SettingsScopeType.CONTACT, id, optionalId)

    class Group(id: Long, optionalId: String? = null) : SettingsScope(SettingsScopeType.GROUP, id, optionalId)
}
