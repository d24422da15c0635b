/*
 * Room row of the settings table; scope, id, optional_id and name together form the key, so one
 * name holds one value per scope owner.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "settings", primaryKeys = ["scope", "id", "optional_id", "name"])
data class SettingsItemEntity(

    @ColumnInfo(name = "scope")
    val scope: SettingsScopeType,

    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "optional_id")
    val optionalId: String? = null,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "value")
    val value: String,
) {

    companion object {

        /**
         * Copies type, id and optionalId from the scope, so General always yields id 0 and a null
         * optionalId.
         */
        fun from(item: SettingItem): SettingsItemEntity {
            return SettingsItemEntity(
                item.scope.type,
                item.scope.id,
                item.scope.optionalId,
                item.name,
                item.value
            )
        }
    }
}
