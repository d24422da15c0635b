/*
 * Domain form of one settings row, with the scope rebuilt as a typed SettingsScope.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

data class SettingItem(

    val scope: SettingsScope,

    val name: String,

    val value: String
) {

    companion object {

        fun from(entity: SettingsItemEntity): SettingItem {

            // For GENERAL rows the stored id and optionalId are dropped, so an entity with id 5
            // comes back as General with id 0.
            val scope =
                when (entity.scope) {
                    SettingsScopeType.CONTACT -> SettingsScope.Contact(entity.id, entity.optionalId)
                    SettingsScopeType.GROUP -> SettingsScope.Group(entity.id, entity.optionalId)
                    SettingsScopeType.GENERAL -> SettingsScope.General
                }

            return SettingItem(
                scope,
                entity.name,
                entity.value
            )
        }
    }
}
