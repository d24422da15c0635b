/*
 * Declares the reactive contract for settings grouped by SettingsScope: reading all settings of a
 * scope, looking one up by name, observing a named setting as a stream of updates, and writing or
 * deleting a setting.
 */
package ru.mivitra.android.torronor.core.db.mod.settings.api.provider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

interface SettingsProvider {

    fun getSettings(scope: SettingsScope): Single<List<SettingItem>>

    fun getSettingByName(scope: SettingsScope, name: String): Maybe<SettingItem>

    fun getSettingByNameAsObservable(scope: SettingsScope, name: String): Observable<SettingItem>

    fun setSetting(setting: SettingItem): Completable

    fun clearSetting(scope: SettingsScope, settingName: String): Completable
}
