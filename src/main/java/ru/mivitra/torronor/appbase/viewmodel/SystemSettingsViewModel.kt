/*
 * Decides, from stored string flags and the OS permission state, whether the user should be sent
 * to the app's system settings screen, and also offers a few direct reads and writes of settings.
 * checkSystemSettings reads flags through SettingsProvider with blocking calls, asks
 * OsSystemSettingsManager whether the show-when-locked permission is missing, and if a redirect is
 * needed fetches the settings intent on an io thread and posts it to states. Every asynchronous
 * subscription is added to one CompositeDisposable that onCleared clears. Flags are stored as the
 * strings "ENABLED" and "DISABLED".
 */
package ru.mivitra.torronor.appbase.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.torronor.appbase.data.os.OsSystemSettingsManager

import timber.log.Timber

class SystemSettingsViewModel(
        private val osSystemSettingsManager: OsSystemSettingsManager,
        private val settingProvider: SettingsProvider
): ViewModel() {

    /**
     * Written with postValue because every producer runs on an io thread, where LiveData does not
     * allow setValue.
     */
    val states by lazy { MutableLiveData<SystemSettingsViewState>() }
    /**
     * Clearing this in onCleared disposes any intent lookup or settings write still running, so a
     * write started just before the ViewModel is cleared may never reach storage.
     */
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun enableAskNotificationPermission() {
        enableNotificationPermissionRequestSettingItem()
    }

    fun disableAskNotificationPermission() {
        disableNotificationPermissionRequestSettingItem()
    }

    /**
     * Runs its reads on the calling thread and blocks it until they finish. The
     * pending-incoming-call check wins over the first-start check, so at most one redirect state
     * is posted per call; if neither holds, nothing happens.
     */
    fun checkSystemSettings(context: Context) {
        if (isNeedPermissionForNotificationsIfError(context)) {
            requestSystemNotificationPermission(context)
        } else if (isNeedPermissionForNotificationsAtFirstStart(context)) {
            requestSystemNotificationPermissionAtFirstStart(context)
        }
    }

    /**
     * Posts the redirect state with false as its second argument, then resets both incoming-call
     * flags so the same check fails on the next call until they are set again.
     */
    private fun requestSystemNotificationPermission(context: Context) {
        Single.fromCallable { osSystemSettingsManager.getAppSystemSettingsIntent(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { Timber.tag("SystemViewModel").e(it, "requestSystemNotificationPermission") },
                        onSuccess = {
                            Timber.tag("SystemViewModel").d("requestSystemNotificationPermission: $it")
                            states.postValue(
                                    SystemSettingsViewState.NeedRedirectToAppSettingsScreenState(
                                        it, false
                                    )
                            )
                            disableIntentIncomingCallSettingItem()
                        }
                )
                .addTo(disposable)
    }

    /**
     * Same flow as the error path but posts true as the second argument; it leaves
     * NOTIFICATION_PERMISSION_REQUEST as it is, which only the enable and disable methods change.
     */
    private fun requestSystemNotificationPermissionAtFirstStart(context: Context) {
        Single.fromCallable { osSystemSettingsManager.getAppSystemSettingsIntent(context) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { Timber.tag("SystemViewModel").e(it, "requestSystemNotificationPermissionAtFirstStart") },
                        onSuccess = {
                            Timber.tag("SystemViewModel").d("requestSystemNotificationPermissionAtFirstStart: $it")
                            states.postValue(
                                    SystemSettingsViewState.NeedRedirectToAppSettingsScreenState(
                                        it, true
                                    )
                            )
                            disableIntentIncomingCallSettingItem()
                        }
                )
                .addTo(disposable)
    }

    /**
     * Both conditions are needed: the request setting must count as enabled and the
     * show-when-locked permission must not be granted.
     */
    private fun isNeedPermissionForNotificationsAtFirstStart(context: Context) =
            isEnabledNotificationPermissionRequestSetting() &&
                    osSystemSettingsManager.isNotGrantedPermissionShowWhenLocked(context)


    // A missing setting counts as enabled, a read error as disabled
    private fun isEnabledNotificationPermissionRequestSetting() =
            settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.NOTIFICATION_PERMISSION_REQUEST")
                    .map { it.value }
                    .onErrorReturnItem("DISABLED")
                    .switchIfEmpty(Maybe.just("ENABLED"))
                    .map { it == "ENABLED" }
                    .subscribeOn(Schedulers.io())
                    .blockingGet()



    /**
     * Only checked before the first-start path, so a pending incoming call takes priority.
     */
    private fun isNeedPermissionForNotificationsIfError(context: Context) =
            isIncomingCallNotProcessed() &&
            osSystemSettingsManager.isNotGrantedPermissionShowWhenLocked(context)

    /**
     * True only when SENT is exactly "ENABLED" and PROCESSED is "DISABLED", missing or unreadable.
     * For example, SENT="ENABLED" with PROCESSED absent gives true && true = true, while
     * SENT="ENABLED" with PROCESSED="ENABLED" gives false.
     */
    private fun isIncomingCallNotProcessed(): Boolean {
        val sent =
                settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.INTENT_INCOMING_CALL_SENT")
                        .map { it.value }
                        .onErrorReturnItem("DISABLED")
                        .switchIfEmpty(Maybe.just("DISABLED"))
                        .map { it == "ENABLED" }
                        .subscribeOn(Schedulers.io())
                        .blockingGet()
        // Unlike the other reads, this maps to true when the value is "DISABLED", so the name
        // means "not yet processed".
        val processed =
                settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.INTENT_INCOMING_CALL_PROCESSED")
                        .map { it.value }
                        .onErrorReturnItem("DISABLED")
                        .switchIfEmpty(Maybe.just("DISABLED"))
                        .map { it == "DISABLED" }
                        .subscribeOn(Schedulers.io())
                        .blockingGet()
        return (sent) && processed
    }

    /**
     * Fire-and-forget write; a failure is only logged and the flag keeps its old value.
     */
    private fun enableNotificationPermissionRequestSettingItem() {
        settingProvider.setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.NOTIFICATION_PERMISSION_REQUEST", "ENABLED"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
                .addTo(disposable)
    }

    private fun disableNotificationPermissionRequestSettingItem() {
        settingProvider.setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.NOTIFICATION_PERMISSION_REQUEST", "DISABLED"))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
                .addTo(disposable)
    }

    /**
     * andThen writes PROCESSED only after SENT is written; if the first write fails the second is
     * skipped and the error is logged.
     */
    private fun disableIntentIncomingCallSettingItem() {
        settingProvider.setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.INTENT_INCOMING_CALL_SENT", "DISABLED"))
                .andThen(settingProvider.setSetting(SettingItem(SettingsScope.General, "ru.mivitra.coredata.INTENT_INCOMING_CALL_PROCESSED", "DISABLED")))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                        onError = { Timber.e(it) }
                )
                .addTo(disposable)
    }

    /**
     * blockingGet returns null when the setting is missing; a read error is thrown to the caller
     * rather than mapped to a default.
     */
    fun getCurrentScreenByDefault(): String? {
        return settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.SCREEN_BY_DEFAULT")
                .subscribeOn(Schedulers.io())
                .blockingGet()?.value
    }

    /**
     * Errors are dropped by onErrorComplete without logging, so a failed write is invisible to
     * callers.
     */
    fun setSettingsItem(settingItem: SettingItem) {
        settingProvider.setSetting(settingItem)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
                .addTo(disposable)
    }

    /**
     * Same blocking read as getCurrentScreenByDefault: null when missing, and read errors reach
     * the caller.
     */
    fun getOnboardingIsShownFlag(): String? {
        return settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.HELLO_ONBOARDING_SHOWN")
                .subscribeOn(Schedulers.io())
                .blockingGet()?.value
    }

    /**
     * Only the exact value "ENABLED" gives true; a missing setting, a read error or any other
     * string gives false.
     */
    fun getPasswordIsSetFlag(): Boolean {
        return settingProvider.getSettingByName(SettingsScope.General, "ru.mivitra.coredata.PASSWORD_IS_SET")
                .map { it.value }
                .onErrorReturnItem("DISABLED")
                .switchIfEmpty(Maybe.just("DISABLED"))
                .map { it == "ENABLED" }
                .subscribeOn(Schedulers.io())
                .blockingGet()
    }
}
