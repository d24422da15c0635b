/*
 * Extends DbComponent with access to SettingsDao; its companion object is the DbComponent.Provider
 * typed to SettingsDbComponent.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.component

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.core.db.mod.api.DbComponent
import ru.mivitra.android.torronor.core.db.mod.settings.api.dao.SettingsDao

/**
 * Component for settings database
 */
interface SettingsDbComponent : DbComponent {

    fun settingsDao(): SettingsDao

    companion object : DbComponent.Provider<SettingsDbComponent>
}
