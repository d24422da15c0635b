/*
 * Saves a contact's notification switch and then mirrors it on the private chat's mute flag.
 * onNotificationsSettingsChange builds a setting item, stores it through the settings provider,
 * looks up the private chat id from the scope's optional id, and mutes the chat when notifications
 * are off. The chain runs on the io scheduler and is kept in disposables until the view model is
 * cleared.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable

import timber.log.Timber

class ProfileViewModel(
    private val scope: ProfileScope,
    private val settingsProvider: SettingsProvider,
    private val chatService: TorronorBackend.ChatService,
    private val chatInfoProvider: ChatInfoProvider,
) : ViewModel() {

    /**
     * Holds every running settings chain, so that onCleared can dispose all of them and a chain
     * still in flight after the screen closes stops without logging a result.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The steps run in order: if storing the setting fails, the chat is never muted or unmuted,
     * and the error only goes to Timber. getPrivateChatIdByMsisdn is called on the calling thread
     * while the chain is built, but its result is only subscribed to after setSetting completes.
     * Example: isEnabled = false stores OFF and then calls setChatMuted(chatId, true).
     */
    fun onNotificationsSettingsChange(isEnabled: Boolean) {
        Single.fromCallable { generateSettingItem(isEnabled) }
            .flatMapCompletable { settingItem -> settingsProvider.setSetting(settingItem) }
            .andThen(chatInfoProvider.getPrivateChatIdByMsisdn(scope.optionalId.orEmpty()))
            .flatMapCompletable { chatId ->
                // Enabled notifications mean the chat is not muted
                chatService.setChatMuted(
                    chatId,
                    !isEnabled
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = Timber::e,
                onComplete = { Timber.d("notifications settings changed (isEnabled = $isEnabled)") }
            )
            .addTo(disposables)
    }

    /**
     * Maps the flag to the NOTIFICATION setting in this profile's settings scope, and only the
     * switch value differs: ON for true, OFF for false.
     */
    private fun generateSettingItem(isEnabledNotifications: Boolean): SettingItem {
        val scope = scope.toSettingsScope()
        return when (isEnabledNotifications) {
            true -> SettingItem(scope, SettingName.NOTIFICATION.name, SettingTypeSwitchable.ON.stringValue)

            false -> SettingItem(scope, SettingName.NOTIFICATION.name, SettingTypeSwitchable.OFF.stringValue)
        }
    }


}
