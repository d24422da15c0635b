/*
 * Maps a ProfileScope onto the matching SettingsScope, keeping a contact's id and optionalId and a
 * group's id; the when covers both subtypes.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.utils

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

fun ProfileScope.toSettingsScope(): SettingsScope = when (this) {
    is ProfileScope.Contact -> SettingsScope.Contact(
        id,
        optionalId
    )
    is ProfileScope.Group -> SettingsScope.Group(id)
}
