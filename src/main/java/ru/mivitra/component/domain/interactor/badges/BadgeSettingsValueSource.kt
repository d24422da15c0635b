package ru.mivitra.component.domain.interactor.badges

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider

/**
 * A counter's value cached in the general settings under [settingName]; the database is read and
 * written on the io scheduler, so any thread may call.
 */
class BadgeSettingsValueSource(
    private val settingsProvider: SettingsProvider,
    private val settingName: String,
) {

    /** The cached value, or Int.MIN_VALUE when nothing is cached yet. */
    fun fetch(): Int = settingsProvider.getSettingByName(SettingsScope.General, settingName)
        .map { it.value.toIntOrNull() ?: Int.MIN_VALUE }
        .subscribeOn(Schedulers.io())
        .onErrorComplete()
        .blockingGet(Int.MIN_VALUE)

    fun cache(value: Int) {
        settingsProvider.setSetting(SettingItem(SettingsScope.General, settingName, value.toString()))
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .blockingAwait()
    }
}
