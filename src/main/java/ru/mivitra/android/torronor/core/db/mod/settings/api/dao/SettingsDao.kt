/*
 * Room queries over the settings table: reads filter by scope with id or optional_id, optionally
 * narrowed to one name; writes replace one row or delete by key or by scope and name.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsItemEntity
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScopeType

@Dao
interface SettingsDao {

    @Query("SELECT * FROM settings")
    fun getAllSettings(): List<SettingsItemEntity>

    @Query("SELECT * FROM settings WHERE scope = :scope AND id = :id")
    fun getSettings(scope: SettingsScopeType, id: Long?): List<SettingsItemEntity>

    @Query("SELECT * FROM settings WHERE scope = :scope AND optional_id = :optionalId")
    fun getSettings(scope: SettingsScopeType, optionalId: String?): List<SettingsItemEntity>

    /**
     * Room completes the Maybe empty when no row matches, instead of emitting a value.
     */
    @Query("SELECT * FROM settings WHERE scope = :scope AND id = :id AND name = :name")
    fun getSettingByName(scope: SettingsScopeType, id: Long?, name: String): Maybe<SettingsItemEntity>

    /**
     * Room re-runs this query and emits again each time the settings table changes.
     */
    @Query("SELECT * FROM settings WHERE scope = :scope AND id = :id AND name = :name")
    fun getSettingByNameAsObservable(scope: SettingsScopeType, id: Long?, name: String): Observable<SettingsItemEntity>

    @Query("SELECT * FROM settings WHERE scope = :scope AND optional_id = :optionalId AND name = :name")
    fun getSettingByNameAndOptionalIdAsObservable(scope: SettingsScopeType, optionalId: String?, name: String): Observable<SettingsItemEntity>

    /**
     * A row with the same scope, id, optional_id and name is overwritten, so this call also
     * updates existing values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(item: SettingsItemEntity)

    @Delete
    fun deleteSetting(item: SettingsItemEntity)

    /**
     * Removes the name across every id and optional_id within the scope.
     */
    @Query("DELETE FROM settings WHERE scope = :scope AND name = :name")
    fun deleteSetting(scope: SettingsScopeType, name: String)

}
