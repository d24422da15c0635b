/*
 * Runs post-registration steps on the IO scheduler: it applies default settings and then
 * initializes the pushnotifier module.
 */
package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager
import ru.mivitra.component.domain.interactor.call.CallUpdateInteractor
import ru.mivitra.component.domain.interactor.settings.SettingsInteractor
import ru.mivitra.registration.domain.data.executer.OnRegistrationCompleteExecutor
import timber.log.Timber

class CompleteExecutorInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val callUpdateInteractor: CallUpdateInteractor,
    private val pushnotifierManager: PushnotifierManager
) : OnRegistrationCompleteExecutor {
    override fun onRegistrationCompleteExecute(): Single<Boolean> {
        Timber.d("onRegistrationCompleteExecute()")
        // onErrorComplete turns a settings failure into completion, so initModule runs whether or
        // not the settings were applied, and the Single emits false in both cases unless
        // initModule throws.
        return settingsInteractor.setDefaultSettings()
            .onErrorComplete()
            .toSingleDefault(false)
            .doOnSuccess {
                //Инициализация компонента pushnotifier.
                pushnotifierManager.initModule()
            }
            .subscribeOn(Schedulers.io())
    }
}
