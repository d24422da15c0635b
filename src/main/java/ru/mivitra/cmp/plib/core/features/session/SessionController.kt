/*
 * Manages the client's session with the native library, covering login, going online or offline,
 * logout, authentication, ping and the password and registration checks. Each method sends a
 * request through pliba and returns a lazy Rx type that waits on plibSessionEventsSource (or
 * plibEventsSource) for the response with the matching request id or type. The shared state is the
 * SessionModel singleton, mainly config and clientStatus. In login, @Synchronized guards only the
 * building of the chain; the work itself runs later, when the returned Completable is subscribed.
 */
package ru.mivitra.cmp.plib.core.features.session

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.plib.core.abstractions.FeatureController
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plibwrapper.Online_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.RegistrationRequired_Ind
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

/**
 * Holds no state of its own; everything it reads or writes lives in SessionModel.
 */
internal class SessionController : FeatureController() {

    /**
     * Every instance works on the same SessionModel state, so a config written here is seen by all
     * controllers.
     */
    internal val model = SessionModel

    /**
     * The body runs inside Completable.defer, so it runs again on each subscription, not once when
     * login is called, and the lock does not serialize those runs.
     */
    @Synchronized
    fun login(msisdn: String, sessionId: String, deviceId: String, registered: Boolean, migration: Boolean = false): Completable {
        return Completable.defer {
            Onliner.updateNetworkState()

            // A revoked client fails at once, before the config is touched or anything is sent.
            if (model.clientStatus is SessionModel.ClientStatus.Revoked) {
                return@defer Completable.error(TorronorException.RegistrationRevoked("SessionController.login(...): Client registration revoked.").firstLog())
            }
            // Even when the caller passes true, the registered flag here turns false while
            // clientStatus is Registration. The branch at the end of this method tests the
            // registered argument, not this flag.
            val config = SessionModel.Config(
                    number = msisdn,
                    UID = sessionId,
                    DevID = deviceId,
                    userAgent = SessionModel.plibConfig.appUserAgentString,
                    version = SessionModel.plibConfig.appVersionCode,
                    registered = registered && model.clientStatus !is SessionModel.ClientStatus.Revoked && model.clientStatus !is SessionModel.ClientStatus.Registration,
                    migration = migration
            )

            // If the new config equals the current one, nothing is sent: it replaces the current
            // one, so its registered flag counts, and stays accepted as that one was.
            if (model.configured) {
                // A changed config is applied only after going offline.
                if (model.config != config) {
                    // Go offline and give the library a moment before applying the new config
                    pliba.sendFunction(SessionModel.Action.Offline)
                    // This blocks whichever thread subscribes for half a second.
                    Thread.sleep(500)
                    model.config = config
                } else {
                    // apply writes into the new config object, copying the accepted flag of the
                    // one it replaces.
                    model.config = config.apply { accepted = model.config.accepted }
                }
            } else {
                model.config = config
            }

            Timber.tag("PLIB/ONLINER").d("SessionController.login(...) model.config=${model.config}")

            // A registered client goes through Onliner.login; only an unregistered one goes
            // through the handshake below.
            return@defer if (registered) {
                Onliner.login()
            } else {
                // For an unregistered client the config is sent as soon as the wait for any
                // SetSubcriberInfo_Rsp has begun, so a quick answer is not missed. Only after that
                // is Online requested. The whole chain, both waits included, fails if it takes
                // longer than 12 seconds.
                plibSessionEventsSource
                        .filter { it.rawObjectTypeInd == TorronorAPI_Ind.SetSubcriberInfo_Rsp }
                        .firstOrError()
                        .doOnSubscribe { pliba.sendFunction(model.config) }
                        .flatMap {
                            // The value sendFunction returns serves as the request id that the
                            // next step matches responses against.
                            Single.just(pliba.sendFunction(SessionModel.Action.Online))
                        }
                        .flatMap { requestId ->
                            plibSessionEventsSource
                                    .filter { it.requestId == requestId }
                                    .flatMap { event ->
                                        // Only successful sessions pass here; an error response resets the session config.
                                        when {
                                            // If rsp is 0 the login succeeds. Any other code
                                            // clears the config and fails with ServiceForbidden,
                                            // carrying that code and the server's message, or a
                                            // fixed text if the message is blank. Any event other
                                            // than the two handled types that carries the same
                                            // request id also completes the login.
                                            event.isOfType(TorronorAPI_Ind.Online_Rsp) -> {
                                                val rsp = Online_Rsp(event.rawObject)
                                                // This line logs at warning level even when rsp is
                                                // 0.
                                                Timber.tag("PLIB/ONLINER").w("SessionController.login Online error_msg ${rsp.error_msg}")
                                                if (rsp.rsp == 0) {
                                                    Observable.just(event)
                                                } else {
                                                    // The cleared config has configured status unknown
                                                    // here, but a later login compares against it, so
                                                    // the next call will not reuse the old credentials.
                                                    model.config = SessionModel.Config() // Forget authorization data
                                                    Observable.error(TorronorException.ServiceForbidden(rsp.error_msg.takeIf { it.isNotBlank() } ?: "Unable to complete request. Please retry or contact support.", rsp.rsp))
                                                }
                                            }

                                            // The login fails with AuthenticationNeeded and
                                            // exactly one supported method. An entry_by_pwd of 1
                                            // gives Password; 0 or any other value gives Kodik.
                                            event.isOfType(TorronorAPI_Ind.RegistrationRequired_Ind) -> {
                                                val registration = RegistrationRequired_Ind(event.rawObject)
                                                val method = when {
                                                    registration.entry_by_pwd.toInt() == 1 -> AuthMethod.Supported.Password
                                                    else -> AuthMethod.Supported.Kodik
                                                }
                                                Timber.tag("PLIB/ONLINER").v("SessionController.login() via registration entry_by_pwd=${registration.entry_by_pwd.toInt()} -> $method")
                                                Observable.error(TorronorException.Auth.AuthenticationNeeded(supportedMethods = listOf(method)))
                                            }

                                            else -> Observable.just(event)
                                        }
                                    }
                                    .firstOrError()
                        }
                        .ignoreElement()
                        .timeout(12, TimeUnit.SECONDS, Schedulers.io())
            }
        }
    }

    /**
     * Goes online with whatever config is already in the model, without rebuilding or resending
     * it.
     */
    @Synchronized
    fun online(): Completable {
        return Onliner.login()
    }

    /**
     * Offline, logout and logoutAll share one pattern: submit the action, then let LogoutAction
     * wait for the response type given to it.
     */
    @Synchronized
    fun offline(): Completable {
        return pliba.submitRequest(SessionModel.Action.Offline)
                .flatMapCompletable {
                    LogoutAction(it, TorronorAPI_Ind.Offline_Rsp).observe(plibSessionEventsSource)
                }
    }

    @Synchronized
    fun logout(): Completable {
        return pliba.submitRequest(SessionModel.Action.Logout)
                .flatMapCompletable {
                    LogoutAction(it, TorronorAPI_Ind.Logout_Rsp).observe(plibSessionEventsSource)
                }
    }

    @Synchronized
    fun logoutAll(): Completable {
        return pliba.submitRequest(SessionModel.Action.LogoutAll)
                .flatMapCompletable {
                    LogoutAction(it, TorronorAPI_Ind.LogoutAll_Rsp).observe(plibSessionEventsSource)
                }
    }

    /**
     * Only Kodik and Password are forwarded. Any other AuthMethod fails with UnsupportedMethod,
     * and no request is sent.
     */
    @Synchronized
    fun authenticate(authMethod: AuthMethod): Completable {
        return when (authMethod) {
            is AuthMethod.Kodik -> AuthBySelectedMethodAction(SessionModel.Action.AuthMethod.Kodik(authMethod.value)).observe(plibSessionEventsSource)
            is AuthMethod.Password -> AuthBySelectedMethodAction(SessionModel.Action.AuthMethod.Password(authMethod.value)).observe(plibSessionEventsSource)
            else -> Completable.error(TorronorException.Auth.UnsupportedMethod())
        }
    }

    /* Ping handling */

    fun ping(timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout): Boolean = rxPing(timeoutSecs)
        .toSingleDefault(true)
        .onErrorReturnItem(false)
        .blockingGet()

    /**
     * This method backs ping(), which blocks the caller and turns any error, including a timeout,
     * into false. The default pingSentTimestamp is taken when rxPing is called, so the reported
     * time also counts any delay before subscription.
     */
    fun rxPing(
            timeoutSecs: Long = SessionModel.adapterParams.adapterTimeout,
            pingSentTimestamp: Long = System.currentTimeMillis()
    ): Completable {
        return pliba.submitRequest(SessionModel.Action.Ping)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable { requestId ->
                    Timber.tag("PLIB/PING").i("Ping sent")
                    // Only a Ping_Rsp carrying this request id completes the ping. Other events
                    // are logged and skipped until adapterTimeout, given in seconds, ends the
                    // wait.
                    plibSessionEventsSource
                            .doOnNext {
                                Timber.tag("PLIB/PING").i("Event $it, ${it.rawObjectTypeInd}, ${it.requestId}")
                            }
                            .filter { it.matches(TorronorAPI_Ind.Ping_Rsp, requestId) }
                            .firstOrError()
                            .ignoreElement()
                }.adapterTimeout(timeoutSecs)
                .doOnComplete { Timber.tag("PLIB/PING").i("Ping reply in ${TimeUtils.msUntilNow(pingSentTimestamp)} ms") }
                .doOnError { Timber.tag("PLIB/PING").i("Ping reply timeout") }
    }


    /**
     * Unlike the session methods, this one and the two below listen on plibEventsSource, and the
     * caller supplies the request id.
     */
    fun setPassword(password: String, requestId: Long): Single<Boolean> {
        return SetPasswordAction(password, requestId).single(plibEventsSource)
    }

    /**
     * Resolves to the Boolean result that RestorePasswordAction reports for the given request id.
     */
    fun resetPassword(requestId: Long): Single<Boolean> {
        return RestorePasswordAction(requestId).single(plibEventsSource)
    }

    /**
     * Checks msisdn with CheckRegistrationAction, answering through the same
     * single(plibEventsSource) path as setPassword.
     */
    fun checkRegistration(msisdn: String, requestId: Long): Single<Boolean> {
        return CheckRegistrationAction(msisdn, requestId).single(plibEventsSource)
    }

}
