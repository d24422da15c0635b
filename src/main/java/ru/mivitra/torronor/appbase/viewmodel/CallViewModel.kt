/*
 * Writes two general-scope setting flags once the call screen is created. onCreate starts both
 * writes on the io scheduler, and each is a separate subscription kept in a shared
 * CompositeDisposable. Their relative order is not guaranteed. A failed write is only logged. When
 * the ViewModel is cleared, any write still pending is disposed.
 */
package ru.mivitra.torronor.appbase.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import timber.log.Timber

class CallViewModel(private val settingProvider: SettingsProvider) : ViewModel() {
    private val disposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending writes but leaves the container reusable.
        disposable.clear()
    }

    /**
     * Calling this again repeats both writes with the same values.
     */
    fun onCreate() {
        setFlagAboutCallScreenStarted()
    }

    private fun setFlagAboutCallScreenStarted() {
        disableIntentIncomingCallSentSettingItem()
        enableIntentIncomingCallProcessedSettingItem()
    }

    private fun disableIntentIncomingCallSentSettingItem() {
        // The INTENT_INCOMING_CALL_SENT key is set to "DISABLED". Errors are logged with Timber
        // and never rethrown.
        settingProvider.setSetting(
            SettingItem(
                SettingsScope.General,
                "ru.mivitra.coredata.INTENT_INCOMING_CALL_SENT",
                "DISABLED"
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
            .addTo(disposable)
    }

    private fun enableIntentIncomingCallProcessedSettingItem() {
        // The INTENT_INCOMING_CALL_PROCESSED key is set to "ENABLED". It runs independently of the
        // write above.
        settingProvider.setSetting(
            SettingItem(
                SettingsScope.General,
                "ru.mivitra.coredata.INTENT_INCOMING_CALL_PROCESSED",
                "ENABLED"
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
            .addTo(disposable)
    }

}
