/*
 * Prebuilt General-scope items for the media transfer switches: four names, each with an ENABLED
 * and a DISABLED value. NAME and VALUE are private, so callers use only these items.
 * DefaultNetworkTypeInteractor reads the ENABLED variants, and
 * DefaultMediaTransferSettingsInteractor writes WIFI_ENABLED as the default.
 */
package ru.mivitra.component.domain.interactor.settings.entities

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope

object SettingLoadingEntity {
    /**
     * Every NAME constant begins with this prefix, so a name starting with it marks a stored
     * transfer switch, whether enabled or disabled.
     */
    const val GROUP = "ru.mivitra.settings.LOADING"

    val MOBILE_ENABLED = SettingItem(
        SettingsScope.General,
        NAME.MOBILE,
        VALUE.ENABLED
    )

    val MOBILE_DISABLED = SettingItem(
        SettingsScope.General,
        NAME.MOBILE,
        VALUE.DISABLED
    )

    val WIFI_ENABLED = SettingItem(
        SettingsScope.General,
        NAME.WIFI,
        VALUE.ENABLED
    )

    val WIFI_DISABLED = SettingItem(
        SettingsScope.General,
        NAME.WIFI,
        VALUE.DISABLED
    )

    val ROAMING_ENABLED = SettingItem(
        SettingsScope.General,
        NAME.ROAMING,
        VALUE.ENABLED
    )

    val ROAMING_DISABLED = SettingItem(
        SettingsScope.General,
        NAME.ROAMING,
        VALUE.DISABLED
    )

    val ALL_ENABLED = SettingItem(
        SettingsScope.General,
        NAME.ALL,
        VALUE.ENABLED
    )

    val ALL_DISABLED = SettingItem(
        SettingsScope.General,
        NAME.ALL,
        VALUE.DISABLED
    )

    /**
     * These constants are inlined at compile time, so the items above get their values even though
     * they are declared earlier.
     */
    private object NAME {
        const val MOBILE = "ru.mivitra.settings.LOADING_MOBILE"
        const val WIFI = "ru.mivitra.settings.LOADING_WIFI"
        const val ROAMING = "ru.mivitra.settings.LOADING_ROAMING"
        const val ALL = "ru.mivitra.settings.LOADING_ALL"
    }

    private object VALUE {
        const val ENABLED = "ENABLED"
        const val DISABLED = "DISABLED"
    }
}
