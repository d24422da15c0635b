/*
 * Saves the notification on/off setting for a profile scope without blocking the caller.
 * setNotification builds a SettingItem on an IO thread and hands it to
 * SettingsProvider.setSetting. The outcome is only logged, and an error is not reported back to
 * the caller. Each save's subscription stays in a shared CompositeDisposable only while that save
 * is running.
 */
package ru.mivitra.torronor.lib.android.utils.settings

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.utils.toSettingsScope
import ru.mivitra.notificationssettings.domain.model.enums.SettingName
import ru.mivitra.notificationssettings.domain.model.enums.type.SettingTypeSwitchable
import timber.log.Timber

class NotificationSettingsUtils(private val settingsProvider: SettingsProvider) {

    companion object {
        private const val TAG = "SETTINGS"
    }

    /**
     * Holds the saves that are still running. Each save is added when it is subscribed and deleted
     * when it ends. delete removes a finished save from the set without disposing it.
     */
    private val disposables = CompositeDisposable()


    /**
     * Сохраняет соответствующую настройку уведомлений.
     *
     * @param isEnabled - enable/disable notifications
     */
    fun setNotification(
        scope: ProfileScope,
        isEnabled: Boolean
    ) {
        // Keeps this call's own Disposable so that doFinally removes exactly this save, even when
        // several saves run at the same time.
        var subscription: Disposable? = null
        // fromCallable builds the item only on subscription, and subscribeOn moves that work onto
        // an IO thread.
        Single.fromCallable {
            generateSettingItem(
                scope = scope,
                isEnabledNotifications = isEnabled
            )
        }
            .flatMapCompletable { settingItem ->
                settingsProvider.setSetting(settingItem)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                subscription = it
                // Registering here, before any work runs, means a save can be disposed through the
                // composite from the moment it starts.
                it.addTo(disposables)
            }
            .doFinally { subscription?.let { disposables.delete(it) } }
            .subscribeBy(
                onError = { throwable ->
                    Timber.tag(TAG).e("notifications notificationSettingsUtils error (throwable = $throwable)")
                },
                onComplete = {
                    Timber.tag(TAG).d("notifications notificationSettingsUtils set (isEnabled = $isEnabled)")
                }
            )
    }

    private fun generateSettingItem(
        scope: ProfileScope,
        isEnabledNotifications: Boolean
    ): SettingItem {
        // Both branches use the same scope and the NOTIFICATION name and differ only in value. For
        // example, isEnabledNotifications = false stores SettingTypeSwitchable.OFF.stringValue.
        return scope.toSettingsScope().let { settingsScope ->
            if (isEnabledNotifications) {
                SettingItem(
                    scope = settingsScope,
                    name = SettingName.NOTIFICATION.name,
                    value = SettingTypeSwitchable.ON.stringValue
                )
            } else {
                SettingItem(
                    scope = settingsScope,
                    name = SettingName.NOTIFICATION.name,
                    value = SettingTypeSwitchable.OFF.stringValue
                )
            }
        }
    }
}
