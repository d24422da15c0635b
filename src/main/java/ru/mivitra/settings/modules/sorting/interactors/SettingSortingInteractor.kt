/*
 * Reads and writes the contacts sorting order through the settings provider, running each call on
 * the IO scheduler and reporting through callbacks the caller supplies. Every subscription joins
 * one shared disposable set, so unsubscribe cancels all pending reads and writes at once. Results
 * are observed on IO as well, so callbacks run off the main thread and must switch threads before
 * touching UI.
 */
package ru.mivitra.settings.modules.sorting.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.settings.modules.sorting.entity.SettingSortingEntity
import timber.log.Timber

class SettingSortingInteractor(
    private val settingProvider: SettingsProvider,
) {

    /**
     * clear() in unsubscribe disposes current entries but keeps the set usable, so later calls
     * still subscribe normally.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stores the Cyrillic value; onCompleteAction fires after the write completes and
     * onErrorAction on failure, never both.
     */
    fun setSortingByCyrillic(onCompleteAction: () -> Unit, onErrorAction: (Throwable) -> Unit) {
        Timber.d("setSortingByCyrillic()")
        settingProvider.setSetting(SettingSortingEntity.SORT_CONTACT_BY_CYRILLIC)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = onErrorAction, onComplete = onCompleteAction)
            .addTo(disposables)
    }

    fun setSortingByLatin(onCompleteAction: () -> Unit, onErrorAction: (Throwable) -> Unit) {
        Timber.d("setSortingByLatin()")
        settingProvider.setSetting(SettingSortingEntity.SORT_CONTACT_BY_LATIN)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = onErrorAction, onComplete = onCompleteAction)
            .addTo(disposables)
    }

    /**
     * Emits the stored order through onSuccess; if none exists, it writes Cyrillic and reads
     * again, so onCompleteAction fires only when that second read is empty too.
     */
    fun getCurrentSorting(
        onCompleteAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit,
        onSuccess: (SettingItem) -> Unit
    ) {
        Timber.d("getCurrentSorting()")

        // Falls back to Cyrillic sorting when no order has been stored yet
        settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CONTACTS_SORTING_ORDER")
            .switchIfEmpty(
                settingProvider.setSetting(SettingSortingEntity.SORT_CONTACT_BY_CYRILLIC)
                    .andThen(
                        settingProvider.getSettingByName(
                            SettingsScope.General,
                            "ru.mivitra.coredata.CONTACTS_SORTING_ORDER"
                        )
                    )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = onErrorAction,
                onComplete = onCompleteAction,
                onSuccess = onSuccess
            )
            .addTo(disposables)
    }

    /**
     * Call this when the owner is done, so pending work stops delivering callbacks.
     */
    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }
}
