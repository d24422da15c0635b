/*
 * Reads and writes notification settings through SettingsProvider, converting between its
 * name/string SettingItem rows and typed NotificationsSettingItem values. On read, every setting
 * type for the scope starts at its default, and stored rows overwrite it by SettingName. Rows
 * whose name matches no SettingName constant are dropped. On write, the enum name and
 * value.stringValue are stored, and the read-side conversion decodes them back.
 */
package ru.mivitra.notificationssettings.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.notificationssettings.domain.model.NotificationsSettingItem
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.SettingValueType
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSoundSelect
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import ru.mivitra.notificationssettings.domain.model.value.SettingValueSoundSelect
import ru.mivitra.notificationssettings.utils.getDefaultSettingValue
import ru.mivitra.notificationssettings.utils.getSettingsTypes

class NotificationsSettingsInteractor(
    private val settingsProvider: SettingsProvider
) {

    /**
     * The result has one item per name from getSettingsTypes(scope), plus any recognised stored
     * name not among them, and the stored value wins. mutableMapOf keeps insertion order, so an
     * overwritten entry keeps its default's position.
     */
    fun getSettings(scope: SettingsScope): Single<List<NotificationsSettingItem>> {
        return settingsProvider.getSettings(scope)
            .map { list ->
                val result = mutableMapOf<SettingName, NotificationsSettingItem>()

                // Defaults first, then overwritten by the stored values
                getSettingsTypes(scope).map { setting ->
                    NotificationsSettingItem(
                        name = setting,
                        value = getDefaultSettingValue(setting),
                        scope = scope
                    )
                }.forEach { result[it.name] = it }

                // This filter is what makes the non-null assertion on the name lookup in
                // toNotificationsSettingItem safe to reach.
                list.filter { isNotificationsSettingsItem(it) }
                    .map { toNotificationsSettingItem(it) }
                    .forEach { result[it.name] = it }

                result.values.toList()
            }
    }


    /**
     * Stores value.stringValue, so anything written here must be a string that
     * toNotificationsSettingItem can map back for that name's value type.
     */
    fun setSetting(setting: NotificationsSettingItem): Completable = settingsProvider.setSetting(
        setting.toSettingItem()
    )

    companion object {

        private fun isNotificationsSettingsItem(item: SettingItem) =
            SettingName.values().any { it.name == item.name }

        private fun NotificationsSettingItem.toSettingItem() = SettingItem(
            scope = scope,
            name = name.name,
            value = value.stringValue
        )

        private fun toNotificationsSettingItem(item: SettingItem): NotificationsSettingItem {
            // A match always exists because getSettings filters with isNotificationsSettingsItem
            // first.
            val name = SettingName.values().find { item.name == it.name }!!
            return when (name.valueType) {
                SettingValueType.SWITCHABLE -> {
                    // A SWITCHABLE value must exactly equal a SettingTypeSwitchable constant name.
                    // Otherwise the assertion throws, and the whole getSettings Single fails.
                    val settingValue = SettingTypeSwitchable.values().find {
                        it.name == item.value
                    }!!
                    NotificationsSettingItem(name, settingValue, item.scope)
                }
                SettingValueType.SOUND_SELECT -> {
                    // Any SOUND_SELECT value that is not a constant name becomes CustomSound
                    // holding the raw string. For example, "OFF" becomes Disable, a stored sound
                    // string becomes CustomSound(that string), and "SELECT_SOUND" becomes
                    // CustomSound("SELECT_SOUND").
                    val settingValue = when (val setting = SettingTypeSoundSelect.values().find {
                        it.name == item.value
                    }) {
                        null -> SettingValueSoundSelect.CustomSound(item.value)
                        else -> when (setting) {
                            SettingTypeSoundSelect.DEFAULT -> SettingValueSoundSelect.Default
                            SettingTypeSoundSelect.TORRONOR -> SettingValueSoundSelect.TorronorSound
                            SettingTypeSoundSelect.OFF -> SettingValueSoundSelect.Disable
                            SettingTypeSoundSelect.SELECT_SOUND -> SettingValueSoundSelect.CustomSound(item.value)
                        }
                    }
                    NotificationsSettingItem(name, settingValue, item.scope)
                }
            }
        }
    }
}
