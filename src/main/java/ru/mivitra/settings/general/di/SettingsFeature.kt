/*
 * Configures settings: both logger flags default to false; settingsItems has no default and must
 * be given.
 */
package ru.mivitra.settings.general.di

import ru.mivitra.settings.modules.base.entity.SettingId

class SettingsFeature {

    data class Config(
        val engineerLogger: Boolean = false,
        val plibRemoteLogger: Boolean = false,
        val settingsItems: List<SettingId>
    )
}
