/*
 * Reads and writes a single save-to-gallery dialog flag in the general settings scope through
 * SettingsProvider. The settings work runs on the IO scheduler. Only the getter's result comes
 * back, on the main thread; the setter gives the caller no signal. Every subscription goes into
 * one CompositeDisposable, which unsubscribe empties.
 */
package ru.mivitra.torronor.lib.android.savetogallery.api

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.lib.android.savetogallery.entity.SettingSaveToGalleryDialogEntity
import timber.log.Timber

class SaveToGalleryDialogInteractor(
    private val settingProvider: SettingsProvider
) {

    private val disposables = CompositeDisposable()

    fun getSaveToGalleryDialogShown(
        onSuccessAction: (Boolean) -> Unit
    ) {
        // The result is true only when the settings hold ENABLED, so a stored DISABLED and a
        // missing entry both give false.
        settingProvider.getSettings(SettingsScope.General)
            .map { settings ->
                settings.contains(SettingSaveToGalleryDialogEntity.ENABLED)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = onSuccessAction
            )
            .addTo(disposables)
    }

    fun setSaveToGalleryDialogShown(isEnable: Boolean) {
        // No callbacks are taken, so the caller cannot tell when or whether the write finished.
        settingProvider.setSetting(
            if (isEnable) {
                SettingSaveToGalleryDialogEntity.ENABLED
            } else {
                SettingSaveToGalleryDialogEntity.DISABLED
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
            .addTo(disposables)
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // clear, unlike dispose, lets later calls add new subscriptions, so the interactor stays
        // usable after this.
        disposables.clear()
    }
}
