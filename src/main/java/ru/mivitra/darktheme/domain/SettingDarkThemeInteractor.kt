/*
 * Reads and writes the dark-theme setting items through SettingsProvider, with callbacks instead
 * of returned streams. Each call subscribes on the io scheduler and also delivers its result
 * there. Callers that update the UI must therefore switch threads themselves. Every subscription
 * goes into one shared CompositeDisposable, so unsubscribe() cancels whatever is still pending.
 */
package ru.mivitra.darktheme.domain

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.darktheme.domain.entity.SettingDarkThemeEntity
import timber.log.Timber

/**
 * Интерактор для получения состояний и установки режима Ночной режим.
 */
class SettingDarkThemeInteractor(private val settingProvider: SettingsProvider) {

    /**
     * Shared by all three operations. It is cleared, not disposed, so the interactor can still be
     * used after unsubscribe().
     */
    private val disposables = CompositeDisposable()

    /**
     * Получить состояния настроек для темы
     */
    fun getStatesDarkThemeModes(onSuccess: (List<SettingItem>) -> Unit,
                                onError: (throwable: Throwable) -> Unit) {
        Timber.d("getStatesDarkThemeModes()")
        // Only items equal to one of the four constants in SettingDarkThemeEntity are kept. Other
        // General settings are dropped, and onSuccess gets an empty list if none match.
        settingProvider.getSettings(SettingsScope.General)
            .map { it.filter { item -> item == SettingDarkThemeEntity.DARKTHEME_ENABLED
                    || item == SettingDarkThemeEntity.DARKTHEME_DISABLED
                    || item == SettingDarkThemeEntity.AUTO_DARKTHEME_ENABLED
                    || item == SettingDarkThemeEntity.AUTO_DARKTHEME_DISABLED
            } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError, onSuccess)
            .addTo(disposables)
    }

    /**
     * Включение / выключение Ночного режима
     */
    fun changeDarkThemeOnOffMode(
        isEnable: Boolean,
        onSuccess: () -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        Timber.d("changeDarkThemeOnOffMode($isEnable)")
        // The flag picks the ENABLED or DISABLED item. Both items share the same on/off key, so
        // each call writes one value for that key.
        settingProvider.setSetting(if (isEnable) SettingDarkThemeEntity.DARKTHEME_ENABLED else SettingDarkThemeEntity.DARKTHEME_DISABLED)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError, onSuccess)
            .addTo(disposables)
    }

    /**
     * Включение / выключение Ночного режима по времени
     */
    fun changeDarkThemeAutoMode(
        isEnable: Boolean,
        onSuccess: () -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        Timber.d("changeDarkThemeAutoMode($isEnable)")
        // This uses the auto key, which is separate from the on/off key. The two modes are stored
        // independently.
        settingProvider.setSetting(if (isEnable) SettingDarkThemeEntity.AUTO_DARKTHEME_ENABLED else SettingDarkThemeEntity.AUTO_DARKTHEME_DISABLED)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError, onSuccess)
            .addTo(disposables)
    }

    /**
     * Отписаться от всех подписок
     */
    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // Pending callbacks for in-flight requests will no longer fire.
        disposables.clear()
    }
}
