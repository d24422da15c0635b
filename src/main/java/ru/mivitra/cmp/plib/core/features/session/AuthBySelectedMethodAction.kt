/*
 * Sends one authentication request for the chosen method and turns the first relevant platform
 * event into a Completable. observe submits through the injected adapter, then waits on the given
 * event stream for a registration-required indication or an online response. A zero response code
 * completes; a non-zero code fails with a service-forbidden error. A registration indication first
 * sets Registration in the shared session model, then fails with an authentication-needed error
 * naming the tried method.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plibwrapper.Online_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import timber.log.Timber

/**
 * The method given here is both submitted and reported back in AuthenticationNeeded.
 */
class AuthBySelectedMethodAction(private val authMethod: SessionModel.Action.AuthMethod) : RegistrarServiceActionHandler(), KoinComponent {
    /**
     * Resolved lazily from Koin on first use in observe.
     */
    private val pliba: PlibAdapter by inject()
    /**
     * SessionModel itself, not a copy, so status set here is shared beyond this handler.
     */
    private val model = SessionModel

    fun observe(events: Observable<PlibEvent>): Completable {
        // The request goes out once the events are watched; a submission error fails the
        // Completable.
        return pliba.submitRequest(authMethod).flatMap {
            // If this stream ends before a matching event arrives, firstOrError fails with
            // NoSuchElementException.
            events
                .doOnDispose { Timber.tag("PLIB/RX").v("applyAuth disposed") }
                .doOnEach { Timber.tag("PLIB/RX").v("Got response with awaited requestId ") }
                .filter { it.isOfType(TorronorAPI_Ind.RegistrationRequired_Ind) || it.isOfType(TorronorAPI_Ind.Online_Rsp) }
                .flatMapSingle {
                    if (it.isOfType(TorronorAPI_Ind.Online_Rsp)) {
                        val indOnlineRsp = Online_Rsp(it.rawObject)
                        Timber.tag("PLIB/ONLINER")
                            .w("AuthBySelectedMethodAction Online_Rsp error_msg ${indOnlineRsp.error_msg}")
                        // Only rsp 0 succeeds; for example, rsp 3 with a blank error_msg fails
                        // with GENERAL_REQUEST_ERROR_MSG and code 3.
                        return@flatMapSingle if (indOnlineRsp.rsp == 0) {
                            Single.just(true)
                        } else {
                            // Прислали ошибку
                            Single.error(
                                TorronorException.ServiceForbidden(
                                    indOnlineRsp.error_msg.takeIf { it.isNotBlank() }
                                        ?: GENERAL_REQUEST_ERROR_MSG,
                                    indOnlineRsp.rsp
                                )
                            )
                        }
                    } else if (it.isOfType(TorronorAPI_Ind.RegistrationRequired_Ind)) {
                        // Status is set before the error is emitted, so other SessionModel readers
                        // see Registration even though this Completable fails.
                        this.model.set(SessionModel.ClientStatus.Registration) // Нужна регистрация
                        Single.error(
                            TorronorException.Auth.AuthenticationNeeded(
                                supportedMethods = listOf(
                                    getToSupportedMethod(
                                        authMethod
                                    )
                                )
                            )
                        )
                    } else {

                        Timber.tag("PLIB/RX").v("Online response at AuthActionHandler")
                        this.model.set(SessionModel.ClientStatus.Online)
                        Single.just(true)
                    }
                }.firstOrError()
        }.flatMapCompletable {
            // The Boolean from a success is discarded; callers get only completion or the error.
            Completable.complete()
        }
    }

    /**
     * The when has no else branch, so it must cover every AuthMethod subtype, and each one maps to
     * its matching supported value.
     */
    private fun getToSupportedMethod(authMethod: SessionModel.Action.AuthMethod): AuthMethod.Supported =
        when (authMethod) {
            is SessionModel.Action.AuthMethod.Kodik -> AuthMethod.Supported.Kodik
            is SessionModel.Action.AuthMethod.Password -> AuthMethod.Supported.Password
        }

    companion object {
        /**
         * Used when the server's error_msg is blank.
         */
        const val GENERAL_REQUEST_ERROR_MSG = "Unable to complete request. Please retry or contact support."
    }
}
