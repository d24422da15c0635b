/*
 * Ends the account session on the backend, then runs local cleanup and switches off automatic
 * chatbot creation. logout ends only this session, while removeAccount uses the logout-all call.
 * Both flows share one chain shape: the backend call, then cleanup with its errors ignored, then
 * the setting write, reporting true on success. Each running chain is registered through launch so
 * that unsubscribe can dispose it.
 */
package ru.mivitra.profile.domain.interactors

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingItem
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.SettingsScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.interactors.TorronorSessionTerminator

import timber.log.Timber

internal class LogoutInteractor(
    private val registrarService: TorronorBackend.RegistrarService,
    private val sessionTerminator: TorronorSessionTerminator,
    private val settingProvider: SettingsProvider
) {

    companion object {
        /**
         * Setting written after every successful logout or removal, in the General scope, with the
         * value DISABLED.
         */
        private val DISABLED_AUTO_CREATE_CHAT_BOT = SettingItem(SettingsScope.General,
            "ru.mivitra.coredata.AUTO_CREATE_CHATBOT",
            "DISABLED")
    }
    private val disposables = CompositeDisposable()

    fun logout(
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("logout()")
        // launch stores the returned Disposable, so unsubscribe can cancel the chain midway.
        launch {
            // Both callbacks are invoked on an io thread, not on the thread that called logout.
            Timber.d("logout() -> registrarService.accountLogout()")
            // A failing backend call skips cleanup and the setting write and goes straight to
            // onErrorAction. onErrorComplete means a failing cleanup still lets the chain
            // continue.
            registrarService.accountLogout()
                .andThen(sessionTerminator.completeClearTasks().onErrorComplete())
                .toSingleDefault(true)
                // выставляем настройку создания чатбота в дисейбл
                .flatMap {
                    Timber.d("logout() -> settingProvider.setSetting(DISABLED_AUTO_CREATE_CHATBOT)")
                    // toSingleDefault(it) passes the true value on once the setting is saved, so
                    // success always reports true. A failed write goes to onErrorAction.
                    settingProvider.setSetting(DISABLED_AUTO_CREATE_CHAT_BOT).toSingleDefault(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onError = onErrorAction, onSuccess = onSuccessAction)
        }
    }

    fun removeAccount(
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("removeAccount()")
        launch {
            Timber.d("logout() -> registrarService.accountLogoutAll()")
            // Same chain as logout except that the backend call is accountLogoutAll.
            registrarService.accountLogoutAll()
                .andThen(sessionTerminator.completeClearTasks().onErrorComplete())
                .toSingleDefault(true)
                // выставляем настройку создания чатбота в дисейбл
                .flatMap {
                    Timber.d("removeAccount() -> settingProvider.setSetting(DISABLED_AUTO_CREATE_CHATBOT)")
                    settingProvider.setSetting(DISABLED_AUTO_CREATE_CHAT_BOT).toSingleDefault(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onError = onErrorAction, onSuccess = onSuccessAction)
        }
    }

    fun unsubscribe() {
        Timber.d("unsubscribe()")
        disposables.clear()
    }

    /**
     * Runs the job at once and keeps its Disposable in disposables.
     */
    private fun launch(job: () -> Disposable) {
        disposables.add(job.invoke())
    }

}
