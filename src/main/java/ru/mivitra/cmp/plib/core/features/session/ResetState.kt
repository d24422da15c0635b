/*
 * Resets a SessionModel through a deferred Completable.
 */
@file:JvmName("ResetStateKt")

package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Completable
import org.koin.core.component.inject
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.PlibRxAdapter

/**
 * Nothing runs until subscription. Koin's inject is lazy, so the adapters are resolved on first
 * use inside the action. Cleared is set last, after the config is cleared and resubmitted, the
 * account info is dropped and both status controllers are disposed.
 */
internal fun SessionModel.resetState(): Completable = Completable.fromAction {
    val plibRxAdapter by inject<PlibRxAdapter>()
    val plibAdapter by inject<PlibAdapter>()
    clearConfig()
    plibAdapter.submitRequest(config)
    accountInfo = null
    plibRxAdapter.userStatusController.dispose()
    plibRxAdapter.onlineStatusController.dispose()
    clientStatus = SessionModel.ClientStatus.Cleared
}
