/*
 * Stores and reads the calendar login and password as General-scope settings through
 * SettingsProvider. The setters start writes on the IO scheduler and return at once, with no
 * result for the caller. getCurrentRegistrationData reads both values, first writing an empty
 * setting for any that is missing, and hands them to the caller's callbacks. Every subscription is
 * kept in one CompositeDisposable that unsubscribe clears. Clearing leaves the container usable,
 * so calls made after it still run.
 */
package ru.mivitra.settings.modules.calendar.interactors

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.shared.utils.rx.zipWith
import timber.log.Timber

class CalendarInteractor(
    private val settingProvider: SettingsProvider
) {

    /**
     * Holds all pending subscriptions so that unsubscribe can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Writes the password. A failure is only logged and never reaches the caller.
     */
    fun setCalendarPassword(password: String) {
        Timber.d("${::setCalendarPassword.name}()")
        // subscribeOn runs the write on IO, and observeOn keeps the log callbacks on IO as well.
        settingProvider
            .setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_PASSWORD", password))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e("${::setCalendarPassword.name}() onError") },
                onComplete = { Timber.d("${::setCalendarPassword.name}() onComplete") }
            )
            .addTo(disposables)
    }

    fun setCalendarLogin(login: String) {
        Timber.d("${::setCalendarLogin.name}()")
        settingProvider
            .setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_LOGIN", login))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e("${::setCalendarLogin.name}() onError") },
                onComplete = { Timber.d("${::setCalendarLogin.name}() onComplete") }
            )
            .addTo(disposables)
    }

    /**
     * Reads the stored password. If getSettingByName completes empty, it writes an empty value and
     * reads it again. If that second read is also empty, toSingle fails with
     * NoSuchElementException.
     */
    private fun getCurrentCalendarPassword(): Single<SettingItem> {
        Timber.d("${::getCurrentCalendarPassword.name}()")
        return settingProvider
            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_PASSWORD")
            .switchIfEmpty(
                settingProvider
                    .setSetting(
                        SettingItem(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_PASSWORD", "")
                    )
                    .andThen(
                        settingProvider
                            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_PASSWORD")
                            .toSingle()
                    )
            )
    }

    /**
     * Works like the password read, with the same default-on-missing step, but for the login key.
     */
    private fun getCurrentCalendarLogin(): Single<SettingItem> {
        Timber.d("${::getCurrentCalendarLogin.name}()")
        return settingProvider
            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_LOGIN")
            .switchIfEmpty(
                settingProvider
                    .setSetting(
                        SettingItem(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_LOGIN", "")
                    )
                    .andThen(
                        settingProvider
                            .getSettingByName(SettingsScope.General, "ru.mivitra.coredata.CALENDAR_LOGIN")
                            .toSingle()
                    )
            )
    }

    fun getCurrentRegistrationData(
        onSuccessAction: (Pair<SettingItem, SettingItem>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Both reads run on IO, and the callbacks are invoked on an IO thread as well. A UI caller
        // must therefore move results to the main thread itself.
        getCurrentCalendarLogin()
            .zipWith { _ -> getCurrentCalendarPassword() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onErrorAction, onSuccessAction)
            .addTo(disposables)
    }

    /**
     * Cancels pending writes and reads, and the interactor stays reusable afterwards.
     */
    fun unsubscribe() {
        Timber.d("${::unsubscribe.name}()")
        disposables.clear()
    }
}
