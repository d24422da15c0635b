/*
 * Holds the two contacts sorting-order settings in the general scope; they share one setting name
 * and differ only in value, Latin or Cyrillic.
 */
package ru.mivitra.settings.modules.sorting.entity

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

object SettingSortingEntity {
    val SORT_CONTACT_BY_LATIN = SettingItem(
        SettingsScope.General,
        "ru.mivitra.coredata.CONTACTS_SORTING_ORDER",
        "LATIN"
    )

    val SORT_CONTACT_BY_CYRILLIC = SettingItem(
        SettingsScope.General,
        "ru.mivitra.coredata.CONTACTS_SORTING_ORDER",
        "CYRILLIC"
    )
}
