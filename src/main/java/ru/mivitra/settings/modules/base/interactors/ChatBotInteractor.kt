/*
 * Reads and changes the pinned chat bot flag through the backend registrar service and writes a
 * successful change into local settings. Each call starts an Rx chain on the io scheduler and
 * reports through the caller's callbacks. Its subscription goes into one shared disposable
 * container, which unsubscribe clears.
 */
package ru.mivitra.settings.modules.base.interactors

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.settings.modules.base.entity.SettingChatBotAttachmentEntity

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ChatBotInteractor(
    private val plibRegistration: TorronorBackend.RegistrarService,
    val settingProvider: SettingsProvider
) {

    private val disposables = CompositeDisposable()

    fun getChatBotAttachmentState(onSuccessAction: (Boolean) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Timber.d("getChatBotAttachmentState()")
        // Both subscribing and observing use io, so callbacks run on a background thread, and
        // callers touching views must switch threads themselves.
        plibRegistration.accountGetChatbotPinned()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = onErrorAction,
                onSuccess = onSuccessAction
            )
            .addTo(disposables)
    }


    fun setChatBotAttachmentState(
        isEnable: Boolean,
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("setChatBotAttachmentState($isEnable)")
        plibRegistration.accountSetChatbotPinned(isEnable)
            .flatMap {
                Timber.d("setChatBotAttachmentState($isEnable) -> settingProvider.setSetting()")
                // toSingleDefault passes the backend's boolean on to onSuccessAction once the
                // write completes.
                settingProvider.setSetting(
                    when(isEnable) {
                        true  -> SettingChatBotAttachmentEntity.ENABLED
                        false -> SettingChatBotAttachmentEntity.DISABLED
                    }
                ).toSingleDefault(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = onErrorAction,
                onSuccess = onSuccessAction
            )
            .addTo(disposables)
    }


    fun unsubscribe() {
        Timber.d("unsubscribe()")
        // clear disposes pending calls but leaves the container usable, so later calls still
        // subscribe.
        disposables.clear()
    }
}
