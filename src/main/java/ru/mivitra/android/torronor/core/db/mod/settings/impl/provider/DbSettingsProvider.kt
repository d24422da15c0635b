/*
 * Implements SettingsProvider over a Room database, reaching the settings DAO through a component
 * built once from that database. Every read chooses its key the same way: a non-null optionalId on
 * the scope is used in place of id, otherwise id is used. The one-shot reads and the writes wrap
 * blocking DAO calls in fromCallable or fromAction, so nothing touches the database until
 * subscription, and it runs on whatever scheduler the caller picks. Entities become SettingItem on
 * the way out, and SettingItem becomes an entity on the way in.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.impl.provider

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.settings.api.component.SettingsDbComponent
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemEntity
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider

class DbSettingsProvider(
    roomDatabase: RoomDatabase
) : SettingsProvider {

    /**
     * Built once per provider from the given database; every method reaches the settings DAO
     * through it.
     */
    private val settingsDbComponent: SettingsDbComponent = SettingsDbComponent.provide(roomDatabase)

    override fun getSettings(scope: SettingsScope): Single<List<SettingItem>> {
        return Single.fromCallable { getSettingsByScopeId(scope) }
    }

    /**
     * Example: a scope with id 5 and optionalId 9 queries by type and 9, while one with optionalId
     * null queries by type and 5. Each returned entity is converted to a SettingItem.
     */
    private fun getSettingsByScopeId(scope: SettingsScope): List<SettingItem> {
        val settingsEntities = if (scope.optionalId != null) {
            settingsDbComponent.settingsDao().getSettings(
                scope.type,
                scope.optionalId
            )
        } else {
            settingsDbComponent.settingsDao().getSettings(
                scope.type,
                scope.id
            )
        }

        return settingsEntities.map {
            SettingItem.from(it)
        }
    }

    override fun getSettingByName(scope: SettingsScope, name: String): Maybe<SettingItem> {
        // optionalId, when set, is the lookup key instead of id, as in getSettings.
        if (scope.optionalId != null) {
            // Filters the whole scope list by name in memory; when nothing matches, the callable
            // returns null and the Maybe completes empty.
            return Maybe.fromCallable { getSettingsByScopeId(scope).firstOrNull { it.name == name } }
        }
        return settingsDbComponent.settingsDao().getSettingByName(
            scope.type,
            scope.id,
            name
        ).map {
            SettingItem.from(it)
        }
    }

    override fun getSettingByNameAsObservable(scope: SettingsScope, name: String): Observable<SettingItem> {
        val settingsEntityObservable = if (scope.optionalId != null) {
            // Picks the DAO stream keyed by optionalId or by id, by the same rule as the one-shot
            // reads.
            settingsDbComponent.settingsDao().getSettingByNameAndOptionalIdAsObservable(
                scope.type,
                scope.optionalId!!,
                name
            )
        } else {
            settingsDbComponent.settingsDao().getSettingByNameAsObservable(
                scope.type,
                scope.id,
                name
            )
        }
        // Converts every entity the DAO stream emits, so later changes to the row reach
        // subscribers as SettingItem values.
        return settingsEntityObservable.map {
            SettingItem.from(it)
        }
    }

    override fun setSetting(setting: SettingItem): Completable {
        // The insert is deferred until the Completable is subscribed.
        return Completable.fromAction {
            settingsDbComponent.settingsDao().insertSetting(
                SettingsItemEntity.from(setting)
            )
        }
    }

    override fun clearSetting(scope: SettingsScope, settingName: String): Completable {
        return Completable.fromAction {
            // The row to delete is described by the scope's type, id and optionalId plus the
            // setting name; no value is taken from the caller.
            settingsDbComponent.settingsDao().deleteSetting(
                SettingsItemEntity(
                    scope = scope.type,
                    id = scope.id,
                    optionalId = scope.optionalId,
                    name = settingName,
                    value = ""
                )
            )
        }
    }

}
