/*
 * Reads and writes general-scope settings through SettingsProvider and turns the Rx results into
 * plain callbacks. Both calls subscribe and observe on the io scheduler, so callbacks run off the
 * main thread and callers must post results rather than set them. Each subscription joins one
 * CompositeDisposable, and unsubscribe clears it, which drops pending callbacks while the
 * interactor stays usable for later calls.
 */
package ru.mivitra.settings.modules.font.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.settings.modules.font.entity.SettingFontEntity
import timber.log.Timber

internal class SettingFontInteractor(private val settingProvider: SettingsProvider) {

    private val disposables = CompositeDisposable()

    /** Получение состояния параметра режима шрифта */
    fun getStatesFontModes(
        onSuccessAction: (List<SettingItem>) -> Unit,
        onErrorAction: (error: Throwable) -> Unit
    ) {
        Timber.d("getStatesFontModes()")
        settingProvider
            .getSettings(SettingsScope.General)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = onErrorAction, onSuccess = onSuccessAction)
            .addTo(disposables)
    }

    /** Включение/выключение режима "Большой шрифт" */
    fun changeLargeFontOnOffMode(
        isEnable: Boolean,
        onCompleteAction: () -> Unit,
        onErrorAction: (error: Throwable) -> Unit
    ) {
        Timber.d("changeLargeFontOnOffMode($isEnable)")
        // True writes LARGE_FONT and false writes NORMAL_FONT; both items share one setting name
        // and differ only in value.
        settingProvider
            .setSetting(if (isEnable) SettingFontEntity.LARGE_FONT else SettingFontEntity.NORMAL_FONT)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = onErrorAction, onComplete = onCompleteAction)
            .addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // Clear, unlike dispose, leaves the container open, so subscriptions added afterwards
        // still run.
        disposables.clear()
    }
}
