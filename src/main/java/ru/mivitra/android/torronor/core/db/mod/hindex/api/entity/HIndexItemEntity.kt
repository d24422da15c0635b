/*
 * Room row for one index value, keyed by scope type and id together; from flattens a scope into
 * those two columns.
 */
package ru.mivitra.android.torronor.core.db.mod.hindex.api.entity

import androidx.room.Entity

@Entity(primaryKeys = ["scope", "id"])
data class HIndexItemEntity(
    val scope: HIndexScopeType,
    val id: Long,
    val value: Long = 0L
) {
    companion object {
        fun from(item: HIndexItem): HIndexItemEntity {
            return HIndexItemEntity(
                scope = item.scope.type,
                id = item.scope.id,
                value = item.value
            )
        }
    }

}
