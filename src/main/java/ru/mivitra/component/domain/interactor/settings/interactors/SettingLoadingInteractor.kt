/*
 * Reads the general-scope settings and writes enable or disable loading-mode settings for mobile,
 * Wi-Fi, roaming and all networks through SettingsProvider. Each call logs via Timber and
 * subscribes on the io scheduler. Each call passes its result to the caller's callbacks on that
 * scheduler and adds its subscription to one shared CompositeDisposable. unsubscribe cancels
 * whatever is still pending and leaves the interactor usable for later calls.
 */
package ru.mivitra.component.domain.interactor.settings.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.component.domain.interactor.settings.entities.SettingLoadingEntity

import timber.log.Timber

class SettingLoadingInteractor(
    private val settingProvider: SettingsProvider
) {

    /**
     * Shared by all methods; every subscription is added here and stays until unsubscribe clears
     * it, even after it has finished.
     */
    private val disposables = CompositeDisposable()

    fun getStatesLoadingModes(
        onSuccessAction: (List<SettingItem>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("getStateLoadingModes()")
        // subscribeBy takes the error handler first, then the success handler, matching the
        // parameter order; because observeOn also uses io, onSuccessAction runs off the calling
        // thread.
        settingProvider.getSettings(SettingsScope.General)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onSuccessAction).addTo(disposables)
    }

    fun changeMobileLoadingMode(
        isEnable: Boolean,
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeMobileLoadingMode($isEnable)")
        // The flag picks one of two fixed entities, for example isEnable=false writes
        // MOBILE_DISABLED; onCompleteAction fires once the provider's write completes.
        settingProvider.setSetting(
            if (isEnable) SettingLoadingEntity.MOBILE_ENABLED else SettingLoadingEntity.MOBILE_DISABLED
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onCompleteAction).addTo(disposables)
    }

    fun changeWifiLoadingMode(
        isEnable: Boolean,
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeWifiLoadingMode($isEnable)")
        settingProvider.setSetting(
            if (isEnable) SettingLoadingEntity.WIFI_ENABLED else SettingLoadingEntity.WIFI_DISABLED
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onCompleteAction).addTo(disposables)
    }

    fun changeRoamingLoadingMode(
        isEnable: Boolean,
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeRoamingLoadingMode($isEnable)")
        settingProvider.setSetting(
            if (isEnable) SettingLoadingEntity.ROAMING_ENABLED else SettingLoadingEntity.ROAMING_DISABLED
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onCompleteAction).addTo(disposables)
    }

    fun changeAllLoadingMode(
        isEnable: Boolean,
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("changeAllLoadingMode($isEnable)")
        settingProvider.setSetting(
            if (isEnable) SettingLoadingEntity.ALL_ENABLED else SettingLoadingEntity.ALL_DISABLED
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onCompleteAction).addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // clear disposes pending subscriptions so their callbacks never fire, but unlike dispose
        // it leaves the container open for new ones.
        disposables.clear()
    }

}
