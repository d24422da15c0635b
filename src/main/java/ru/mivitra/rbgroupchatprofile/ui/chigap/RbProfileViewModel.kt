/*
 * Keeps a profile's notification switch in sync both locally and on the chat backend. A call to
 * onNotificationsSettingsChange turns the flag into a SettingItem via generateSettingItem and
 * saves it through settingsProvider, then sets the chat's muted state to the inverse of the flag.
 * The chain runs on the io scheduler, and its subscription is held in disposables until onCleared.
 */
package ru.mivitra.rbgroupchatprofile.ui.chigap

import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import timber.log.Timber

class RbProfileViewModel(
    private val scope: ProfileScope,
    private val settingsProvider: SettingsProvider,
    private val chatService: TorronorBackend.ChatService,
) : ViewModel() {
    /**
     * Holds each in-flight settings chain so that onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Disposes any chain still running, so a change not yet sent to the backend is dropped
        // once the ViewModel is cleared.
        disposables.clear()
    }

    fun onNotificationsSettingsChange(isEnabled: Boolean) {
        // Store the local setting first, then mute or unmute the chat on the backend
        val onCompletable = Single.fromCallable { generateSettingItem(isEnabled) }
            .flatMapCompletable { settingsProvider.setSetting(it) }
            .andThen(chatService.setChatMuted(scope.id, !isEnabled))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        // Failures from either step are only logged. Because andThen waits for the save to
        // complete, a failed save means the backend mute call is never made.
        onCompletable.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onComplete = {
                Timber.d("notifications settings changed (isEnabled = $isEnabled)")
            }
        ).addTo(disposables)
    }

    private fun generateSettingItem(isEnabledNotifications: Boolean): SettingItem {
        val scope = this.scope.toSettingsScope()
        // For isEnabled = true the item's value is ON, and for false it is OFF; scope and name are
        // the same in both.
        return if (isEnabledNotifications) {
            SettingItem(
                scope,
                SettingName.NOTIFICATION.name,
                SettingTypeSwitchable.ON.stringValue
            )
        } else {
            SettingItem(
                scope,
                SettingName.NOTIFICATION.name,
                SettingTypeSwitchable.OFF.stringValue
            )
        }
    }
}
