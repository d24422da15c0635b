/*
 * Keeps the plib client session online or offline and reports its status as a stream.
 * onlineListener turns plib session events into ClientStatus values and pushes them into
 * clientStatusSubject. A second subscription on that subject runs onBecameOnline or
 * onBecameOffline on each change of status. login checks the configuration, sends it if needed,
 * asks for online and then waits on the same subject. NetworkMonitor callbacks call goOffline and
 * login as connectivity changes. All state lives in SessionModel, networkIsReady, pingDisposable
 * and the shared disposables.
 */
package ru.mivitra.cmp.plib.core.features.session

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.mivitra.android.torronor.plib.shared.api.AuthMethod
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.session.TorronorBackendUrl
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.PlibEventsSource
import ru.mivitra.cmp.plib.core.PlibRxAdapter
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.features.session.SessionModel.ClientStatus
import ru.mivitra.cmp.plibwrapper.DelRegistration_Ind
import ru.mivitra.cmp.plibwrapper.Offline_Rsp
import ru.mivitra.cmp.plibwrapper.Online_Rsp
import ru.mivitra.cmp.plibwrapper.Ping_Cnf
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import ru.mivitra.cmp.plibwrapper.RegistrationRequired_Ind
import ru.mivitra.cmp.plibwrapper.SetSubcriberInfo_Rsp
import ru.mivitra.shared.lib.time.utils.TimeUtils
import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
object Onliner : KoinComponent, NetworkMonitor.ChangeCallback {

    /**
     * Alias for the SessionModel singleton; every status, config and mode read or write in this
     * object goes through it.
     */
    val model = SessionModel
    private val pliba: PlibAdapter = get()
    /**
     * A PublishSubject does not replay, so sendAndWait only sees responses emitted after its
     * filter subscribes, which happens once submitRequest has emitted the request id.
     */
    private val plibSessionEventsSource: PublishSubject<PlibEvent> = get<PlibEventsSource>().sessionSubject
    val bkendUrl: TorronorBackendUrl = get()
    private val plibRxAdapter: PlibRxAdapter = get()
    /**
     * Resolved on first access, which the init block forces so the monitor starts when Onliner is
     * first touched.
     */
    private val sessionModeMonitor: SessionModeMonitor by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Built on first updateNetworkState call with this object as ChangeCallback, so onAvailable,
     * onReconnect and onDisconnected below receive its events.
     */
    private val networkMonitor: NetworkMonitor? by lazy { NetworkMonitor(get<Application>(), this) }
    /**
     * Logs only real transitions; the private setter leaves updateNetworkState as the only writer.
     */
    internal var networkIsReady: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            Timber.tag("PLIB/ONLINER").d("networkIsReady == $new")
        }
    }
        private set

    /**
     * Seconds that waitOnLineResult allows between emissions that pass its Online filter.
     */
    private const val onlineTimeoutThreshold = 15L

    /**
     * Replays the latest status to each new subscriber, so waitOnLineResult succeeds at once when
     * already Online. It is declared before the two subscriptions below because object properties
     * initialize in order and both of them use it.
     */
    internal val clientStatusSubject = BehaviorSubject.create<ClientStatus>()
    /**
     * Holds the network-callback chains and the profile fetch; onBecameOffline clears it, which
     * cancels any that are still pending.
     */
    private val disposables by inject<OnlinerCompositeDisposable>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Subscribes at object initialization, so session events are handled from the first use of
     * Onliner.
     */
    private val onlineListenerDisposable = onlineListener()
    /**
     * distinctUntilChanged means only transitions run the handlers; Online, Online, Offline calls
     * onBecameOnline once and onBecameOffline once. If a handler throws, retry resubscribes, the
     * subject replays its latest status, and that handler runs again.
     */
    private val clientStatusSubjectDisposable = clientStatusSubject
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .distinctUntilChanged()
        .doOnNext {
            if (it is ClientStatus.Online) onBecameOnline()
            if (it is ClientStatus.Offline) onBecameOffline()
        }
        .retry()
        .subscribe()
    /**
     * The one live ping loop; pingSender replaces it and onBecameOffline disposes it.
     */
    private var pingDisposable: Disposable? = null

    init {
        sessionModeMonitor.start()
    }

    /* function */

    internal fun updateNetworkState() {
        // A null monitor counts as a connected network.
        networkIsReady = networkMonitor?.anyConnectedNetwork ?: true
    }

    /**
     * Logs the message and returns the same throwable, so it can sit inside throw or error
     * expressions.
     */
    internal fun Throwable.firstLog(): Throwable = also { Timber.tag("PLIB/RX").e(localizedMessage) }

    /* public */

    fun login(): Completable {
        // Refreshes the cached network flag first; with no network, login fails at once with
        // NetworkTransportError.
        updateNetworkState()
        return if (networkIsReady) {
            // With an accepted config and an offline client, the online request goes out before
            // subscribing to the wait. The wait still sees the outcome because the subject replays
            // the latest status.
            if (model.config.accepted && model.clientOffline) {
                goOnline()
            }
            // An accepted config only waits up to 15 s for Online. Otherwise an already online
            // client completes at once, and any other client runs the validate, send and wait
            // chain.
            if (model.config.accepted) {
                waitOnLineResult().ignoreElement()
            } else {
                Timber.tag("PLIB/ONLINER").v("login(): Status: ${model.clientStatus::class.java.simpleName}, ${model.connectionState::class.java.simpleName}")

                if (model.clientOnline) {
                    Completable.complete()
                } else {
                    // Each step hands a marker type to the next, so an error at any step ends the
                    // chain and skips the later steps.
                    Single.just(model)
                        .map(::validateConfig)
                        .flatMap(::sendConfig)
                        .flatMap(::waitOnline)
                        .ignoreElement()
                }
            }
        } else Completable.error(TorronorException.NetworkTransportError("login(): No data network available"))
    }

    /**
     * Proof that validateConfig passed, carried into sendConfig.
     */
    data class ConfigValidated(val config: SessionModel.Config)

    /**
     * Throwing BadRequest inside map turns it into the chain's onError when model.configured is
     * false.
     */
    private fun validateConfig(model: SessionModel): ConfigValidated {
        Timber.tag("PLIB/ONLINER").d("Validating config...")
        Timber.tag("PLIB/ONLINER").v("Status: ${model.clientStatus::class.java.simpleName}, ${model.connectionState::class.java.simpleName}")
        return if (model.configured) {
            ConfigValidated(model.config)
        } else throw TorronorException.BadRequest("Invalid config supplied: ${model.config}").firstLog()
    }

    /**
     * Marker that sendConfig succeeded, whether just now or on an earlier call.
     */
    object ConfigAccepted

    private fun sendConfig(validConfig: ConfigValidated): Single<ConfigAccepted> {
        Timber.tag("PLIB/ONLINER").d("Sending config...")
        Timber.tag("PLIB/ONLINER").v("Status: ${model.clientStatus::class.java.simpleName}, ${model.connectionState::class.java.simpleName}")

        // Skips resending when the config is already accepted.
        return if (validConfig.config.accepted) {
            Timber.tag("PLIB/ONLINER").i("Config has already been sent and accepted, continue to wait for online")
            Single.just(ConfigAccepted)
        } else {
            // Waits up to 5 s for the matching SetSubcriberInfo_Rsp. Only a result equal to
            // TorronorAPI_Result.ok.ordinal succeeds, and it sets the accepted flag so later
            // logins take the shorter path.
            sendAndWait(validConfig.config, TorronorAPI_Ind.SetSubcriberInfo_Rsp)
                .timeout(5, TimeUnit.SECONDS) { it.onError(Throwable("Send config request is timedout").firstLog()) }
                .map { SetSubcriberInfo_Rsp(it.rawObject) }
                .flatMap {
                    if (it.rsp == TorronorAPI_Result.ok.ordinal) {
                        Timber.tag("PLIB/ONLINER").d("Config accepted")
                        model.config.accepted = true
                        Single.just(ConfigAccepted)
                    } else {
                        Single.error(Throwable("Config is not accepted").firstLog())
                    }
                }
        }
    }

    /**
     * Marker emitted once the Online status is seen.
     */
    object ClientOnline

    private fun waitOnline(configAccepted: ConfigAccepted): Single<ClientOnline> {
        // Reads the cached flag without refreshing it; it was last set in login before sendConfig
        // ran.
        if (!networkIsReady) {
            return Single.error<ClientOnline>(
                TorronorException.NetworkTransportError("waitOnline(): No available data network connection.").firstLog()
            )
        }

        Timber.tag("PLIB/ONLINER").d("Awaiting online")

        // Only the Offline status triggers a request; a Registration status makes waitOnLineResult
        // fail instead.
        if (model.clientStatus == ClientStatus.Offline) {
            Timber.tag("PLIB/ONLINER").d("Was offline, send online request")
            goOnline()
        }

        return waitOnLineResult()
    }

    /* Network Monitor */

    override fun onAvailable() {
        Timber.tag("PLIB/ONLINER").d("NetworkMonitor.onAvailable()")
        // defer calls login again on each resubscription. The retry predicate gets the retry count
        // starting at 1, so i = 1 and i = 2 retry: at most three attempts, and only after
        // NetworkTransportError.
        Completable.defer { login() }
            .doOnError { e -> Timber.tag("PLIB/ONLINER").e("NetworkMonitor.onAvailable(): doOnError ${e.localizedMessage}") }
            .retry { i, t -> if (i < 3 && t is TorronorException.NetworkTransportError) true else false }
            .subscribeBy(
                onComplete = { Timber.tag("PLIB/ONLINER").v("NetworkMonitor.onAvailable(): COMPLETED") },
                onError = { Timber.tag("PLIB/ONLINER").e("NetworkMonitor.onAvailable(): final error ${it.localizedMessage}") }
            )
            .addTo(disposables)
    }

    override fun onReconnect() {
        // The Offline status watcher is subscribed before goOffline() is sent, so the status set
        // from the Offline_Rsp is not missed. If no Offline status arrives within 3 s, the timeout
        // error is turned into completion, so onAvailable() runs in both cases. The status the
        // subject replays on subscribe precedes goOffline(), so it is skipped.
        clientStatusSubject
            .doOnSubscribe { Timber.tag("PLIB/ONLINER").e("NetworkMonitor.onReconnect(): doOnSubscribe") }
            .skip(1)
            .filter { it == ClientStatus.Offline }
            .timeout(3L, TimeUnit.SECONDS, Schedulers.io())
            .firstOrError()
            .ignoreElement()
            .onErrorComplete()
            .subscribeBy(
                onComplete = { onAvailable() },
                onError = {}
            )
            .addTo(disposables)

        goOffline()
    }

    override fun onDisconnected() {
        Timber.tag("PLIB/ONLINER").v("NetworkMonitor.onDisconnected()")
        // The resulting Offline_Rsp reaches onlineListener, which sets Offline and so runs
        // onBecameOffline.
        goOffline()
    }

    /* Online */

    fun goOffline() {
        Timber.tag("PLIB/ONLINER").v("goOffline()")
        // Sent without waiting for a reply; the Offline_Rsp comes back through onlineListener.
        pliba.sendFunction(SessionModel.Action.Offline)
    }

    fun goOnline() {
        Timber.tag("PLIB/ONLINER").v("goOnline()")
        // Refreshed here because the guard below reads it.
        updateNetworkState()

        with(pliba) {
            // Does nothing while the transport is connecting or connected, when the config is
            // incomplete or with no network, so repeated calls do not send duplicate Online
            // functions.
            if (!transportProxy.connecting.get() && !transportProxy.connected.get() && model.configured && networkIsReady) {
                Timber.tag("PLIB/ONLINER").i("goOnline(): config ${model.config}")
                sendFunction(SessionModel.Action.Online)
            }
        }
    }

    private fun waitOnLineResult(): Single<ClientOnline> {
        // A Registration status throws AuthenticationNeeded inside doOnNext and ends the Single
        // with that error. The timeout sits after the filter, so statuses other than Online do not
        // restart the 15 s timer.
        return clientStatusSubject
            .doOnNext { Timber.tag("PLIB/ONLINER").d("clientStatusSubject next status ${it::class.java.simpleName}") }
            .doOnNext {
                when (it) {
                    is SessionModel.ClientStatus.Registration -> throw TorronorException.Auth.AuthenticationNeeded(
                        supportedMethods = listOf(AuthMethod.Supported.Kodik)
                    ).firstLog()
                    else -> Unit
                }
            }
            .filter { it == ClientStatus.Online }
            .timeout(onlineTimeoutThreshold, TimeUnit.SECONDS) { it.onError(TorronorException.NetworkTransportError("Waiting online 15 sec time out").firstLog()) }
            .map { ClientOnline }
            .firstOrError()
    }

    /**
     * Maps each of five session event types to a resulting ClientStatus, after updating the model.
     */
    private fun onlineListener() = plibSessionEventsSource
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .doOnDispose { Timber.tag("PLIB/ONLINER").w("onlineListener disposed!") }
        .doOnTerminate { Timber.tag("PLIB/ONLINER").w("onlineListener terminated!") }
        .filter {
            // Other event types are dropped before map, so the else branch below only runs for a
            // type that passes this filter but has no branch.
            it.isOfType(TorronorAPI_Ind.RegistrationRequired_Ind)
                    || it.isOfType(TorronorAPI_Ind.Online_Rsp)
                    || it.isOfType(TorronorAPI_Ind.DelRegistration_Ind)
                    || it.isOfType(TorronorAPI_Ind.Offline_Rsp)
                    || it.isOfType(TorronorAPI_Ind.Ping_Ind)
        }
        .doOnNext { Timber.tag("PLIB/ONLINER").w("onlineListener next event ${it}") }
        .doOnError { Timber.tag("PLIB/ONLINER").e(it, "onlineListener error") }
        .map {
            Timber.tag("PLIB/ONLINER").v("Response to online request [id=${it.requestId}]: ${it.rawObjectTypeInd}")

            // Each branch returns model.clientStatus as it stands after that branch's updates, and
            // the subscriber publishes it.
            return@map when (it.rawObjectTypeInd) {
                TorronorAPI_Ind.RegistrationRequired_Ind -> {
                    Timber.tag("PLIB/ONLINER").i("TorronorAPI_Ind.RegistrationRequired_Ind (current status=${model.clientStatus::class.java.simpleName})")
                    model.mode.onRegistering()

                    val rsp = RegistrationRequired_Ind(it.rawObject)
                    Timber.tag("PLIB/RX").v("RegistrationRequired_Ind requestId=${it.requestId} error_code=${rsp.error_code}  entry_by_pwd=${rsp.entry_by_pwd.toInt()}")

                    // Session termination for a registered client runs asynchronously and is not
                    // awaited before the status is set.
                    if (model.config.registered) {
                        model.sessionTerminator.onSessionUnregistered()
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = { e -> Timber.tag("PLIB/ONLINER").e(e, "Error while logging out") },
                                onComplete = { Timber.tag("PLIB/ONLINER").d("Unexpectedly closed") }
                            )
                    }

                    model.set(ClientStatus.Registration)
                    model.clientStatus
                }

                TorronorAPI_Ind.DelRegistration_Ind -> {
                    Timber.tag("PLIB/ONLINER").d("TorronorAPI_Ind.DelRegistration_Ind")
                    model.set(ClientStatus.Revoked)

                    val rsp = DelRegistration_Ind(it.rawObject)
                    Timber.tag("PLIB/ONLINER").w("Another registration from ip ${rsp.ip_address}, ${rsp.last_reg_dt}")
                    // A missing or empty date is replaced by the current time in milliseconds.
                    val lastRegDt = if (rsp.last_reg_dt.isNullOrEmpty()) System.currentTimeMillis() else TimeUtils.toUnixTimestampInMs(rsp.last_reg_dt)
                    model.sessionTerminator.onClientRegistrationRevoked(
                        revokeInitiatorIp = rsp.ip_address,
                        eventTimestamp = lastRegDt
                    )
                    // Runs after the terminator is notified; the status returned below is read
                    // after this reset.
                    SessionModel.resetState()

                    model.clientStatus
                }

                TorronorAPI_Ind.Ping_Ind -> {
                    // Acknowledges the server ping with result 0; the status itself is unchanged.
                    pliba.sendFunction(Ping_Cnf().apply { setRsp(0) })
                    Timber.tag("PLIB/PING").i("Sent response to ping indicator")

                    model.clientStatus
                }

                TorronorAPI_Ind.Offline_Rsp -> {
                    val rsp = Offline_Rsp(it.rawObject)
                    Timber.tag("PLIB/ONLINER").i("SessionModel.ClientStatus.Offline (rsp=${rsp.rsp})")

                    // These controllers are disposed here, and again in onBecameOffline if the
                    // status changes.
                    plibRxAdapter.userStatusController.dispose()
                    plibRxAdapter.onlineStatusController.dispose()

                    model.set(ClientStatus.Offline)
                    model.clientStatus
                }

                TorronorAPI_Ind.Online_Rsp -> {
                    val rsp = Online_Rsp(it.rawObject)
                    Timber.tag("PLIB/ONLINER").d("TorronorAPI_Ind.Online_Rsp (rsp=${rsp.rsp}, error_msg ${rsp.error_msg})")

                    // A result of 0 means online. Any other value sets Offline, and the check
                    // below then tries goOnline again, subject to goOnline's own guard.
                    if (rsp.rsp == 0)
                        model.set(ClientStatus.Online)
                    else
                        model.set(ClientStatus.Offline)

                    if (model.configured && model.clientStatus == ClientStatus.Offline) {
                        goOnline()
                    }

                    model.clientStatus
                }

                else -> {
                    Timber.tag("PLIB/ONLINER").e("Unexpected response")
                    model.clientStatus
                }
            }
        }
        .retry()
        .subscribeBy(
            onNext = {
                Timber.tag("PLIB/ONLINER").d("Current client status ${it::class.java.simpleName}")
                clientStatusSubject.onNext(it)
            },
            onError = { Timber.tag("PLIB/ONLINER").e(it, "Online listener error") }
        )

    /**
     * submitRequest yields the request id; the response must match that id and the expected type.
     */
    private fun sendAndWait(function: PlibFunction, expectedType: TorronorAPI_Ind): Single<PlibEvent> {
        return pliba.submitRequest(function).flatMap { reqID ->
            plibSessionEventsSource
                .filter { it.requestId == reqID && it.isOfType(expectedType) }
                .firstOrError()
        }
    }

    private fun pingSender() {
        Timber.tag("PLIB/ONLINER").w("invoking pingSender()")
        // Disposing the previous loop keeps a single ping loop running.
        pingDisposable?.dispose()
        pingDisposable =
            Completable
                .defer {
                    Timber.tag("PLIB/PING").v("pingSender next tick")

                    updateNetworkState()
                    Timber.tag("PLIB/PING").v("pingSender networkIsReady=$networkIsReady && SessionModel.clientOnline=${model.clientOnline}")

                    // Pings only while network and client are both online; ping errors are
                    // swallowed so the loop keeps going.
                    if (networkIsReady && model.clientOnline) {
                        plibRxAdapter.sessionController.rxPing().onErrorComplete()
                    } else {
                        Completable.complete()
                    }
                }
                .delay(model.adapterParams.pingInterval, TimeUnit.SECONDS, Schedulers.io())
                .repeat()
                .retry()
                .subscribeBy(
                    onComplete = { Timber.tag("PLIB/PING").i("Ping sender completed") },
                    onError = { }
                )
    }

    private fun onBecameOffline() {
        // Stops the account and online status controllers and the ping loop, then cancels
        // everything in disposables.
        model.mode.onOffline()
        plibRxAdapter.userStatusController.dispose()
        plibRxAdapter.onlineStatusController.dispose()
        pingDisposable?.dispose()

        disposables.clear()
    }

    private fun onBecameOnline() {
        Timber.tag("PLIB/ONLINER").d("onBecameOnline")
        // Also marks the mode as registered, since reaching Online follows registration.
        model.mode.onOnline()
        model.mode.onRegistered()

        plibRxAdapter.userStatusController.requestAccountStatus()

        // Only a valid config is marked accepted, which lets later login calls skip sending it.
        if (model.config.valid) {
            model.config = model.config.copy(accepted = true)
        }

        pingSender()

        // Fetches the profile only when none is cached and ignores the outcome; the subscription
        // goes into disposables, so going offline cancels it.
        if (model.accountInfo == null) {
            plibRxAdapter.profileController.accountProfile
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = { },
                    onSuccess = { }
                ).addTo(disposables)
        }
    }
}
