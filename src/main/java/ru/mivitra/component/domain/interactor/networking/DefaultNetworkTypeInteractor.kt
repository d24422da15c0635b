/*
 * Decides whether media may be transferred on the current connection by comparing the loading
 * switches in the General settings with the detected network type. isMediaTransferAllowed loads
 * the settings on an io thread and maps them through defineMediaTransferAvailability, which asks
 * NetworkUtils for the live network type.
 */
package ru.mivitra.component.domain.interactor.networking

import android.content.Context

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.settings.entities.SettingLoadingEntity

import timber.log.Timber

class DefaultNetworkTypeInteractor(
    private val context: Context,
    private val settingsProvider: SettingsProvider
) : NetworkTypeInteractor {

    override fun isMediaTransferAllowed(): Single<Boolean> {
        return settingsProvider.getSettings(SettingsScope.General)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { defineMediaTransferAvailability(it) }
    }

    /**
     * Only the ENABLED items are looked for, so a switch that is absent counts the same as one set
     * to DISABLED. For example, settings holding just WIFI_ENABLED give false while roaming, and
     * ALL_ENABLED gives true on any network.
     */
    fun defineMediaTransferAvailability(settings: List<SettingItem>): Boolean {
        val currentNetworkType = NetworkUtils.getCurrentNetworkType(context)

        // List.contains relies on SettingItem's equality against these constants.
        val isMobileEnabled = settings.contains(SettingLoadingEntity.MOBILE_ENABLED)
        val isWifiEnabled = settings.contains(SettingLoadingEntity.WIFI_ENABLED)
        val isRoamingEnabled = settings.contains(SettingLoadingEntity.ROAMING_ENABLED)
        val isAllEnabled = settings.contains(SettingLoadingEntity.ALL_ENABLED)

        val isAllowed = isAllEnabled ||
                (isMobileEnabled && currentNetworkType == NetworkType.MOBILE) ||
                (isRoamingEnabled && currentNetworkType == NetworkType.ROAMING) ||
                (isWifiEnabled && currentNetworkType == NetworkType.WIFI)

        Timber.tag("SETTINGS").v("Current network type: $currentNetworkType")
        Timber.tag("SETTINGS").v("isMobileEnabled:$isMobileEnabled" +
                "; isWifiEnabled:$isWifiEnabled" +
                "; isRoamingEnabled:$isRoamingEnabled" +
                "; isAllEnabled:$isAllEnabled")
        Timber.tag("SETTINGS").d("Transfer allowed: $isAllowed")

        return isAllowed
    }
}
