/*
 * Throttles the optional-update request with a stored timestamp. requestOptionalUpdate reads
 * TIMESTAMP_LAST_UPDATE_REQUEST and asks TimeUtils.isMoreThan whether timeOutOptionalUpdateDialog
 * has passed since it. If so, it calls the supplied action and saves the current time as the new
 * timestamp. The work is subscribed on the io scheduler and tracked in disposables until
 * unsubscribe.
 */
package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

class UpdateInteractor(
    private val settingProvider: SettingsProvider,
    private val timeOutOptionalUpdateDialog: Long
) {

    private val disposables = CompositeDisposable()

    /**
     * Отменить все подписки [disposables]
     */
    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }

    /**
     * Запросить информацию об опциональном обновлении.
     *
     * Данный метод вызывает запрос на наличие/отсутствие опционального обновления в приложении.
     *
     * Информация об обновлении запрашивается не чаще, чем раз в [timeOutOptionalUpdateDialog],
     * поэтому данный метод проверяет, когда в последний раз запрашивалась инфа об обновлении.
     * Если прошло достаточно времени — запрашивает, если нет - ничего не делает.
     */
    fun requestOptionalUpdate(
        requestUpdateAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("requestOptionalUpdate()")
        settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.TIMESTAMP_LAST_UPDATE_REQUEST")
            .map { lastTime -> lastTime.value.toLong() }
            .map { lastTime -> TimeUtils.isMoreThan(lastTime, timeOutOptionalUpdateDialog) }
            .switchIfEmpty(Single.just(true))
            .flatMapCompletable { needToRequest ->
                if (needToRequest) {
                    // The action runs later inside the chain, not during this method call; if it
                    // throws, the timestamp is not written and onErrorAction receives the
                    // exception.
                    requestUpdateAction()

                    Timber.d("requestOptionalUpdate() -> setSetting")
                    // Milliseconds since the epoch are saved only after the action returns
                    // normally, and this is the value the next call checks against the timeout.
                    settingProvider.setSetting(
                        SettingItem(
                            SettingsScope.General,
                            "ru.mivitra.coredata.TIMESTAMP_LAST_UPDATE_REQUEST",
                            System.currentTimeMillis().toString()
                        )
                    )
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = {
                Timber.d(
                    "requestOptionalUpdate() -> onError: ${it.javaClass.simpleName}, \n${it.message}"
                )
                onErrorAction(it)
            }).addTo(disposables)
    }
}
