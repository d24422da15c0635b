package ru.mivitra.component.domain.interactor.badges

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider

/**
 * A counter's value cached in the general settings under [settingName].
 */
class BadgeSettingsValueSource(
    private val settingsProvider: SettingsProvider,
    private val settingName: String,
) {

    /** The cached value, or Int.MIN_VALUE when nothing is cached yet. */
    fun fetch(): Int = settingsProvider.getSettingByName(SettingsScope.General, settingName)
        .map { it.value.toIntOrNull() ?: Int.MIN_VALUE }
        .onErrorComplete()
        .blockingGet(Int.MIN_VALUE)

    fun cache(value: Int) {
        settingsProvider.setSetting(SettingItem(SettingsScope.General, settingName, value.toString()))
            .onErrorComplete()
            .blockingAwait()
    }
}
