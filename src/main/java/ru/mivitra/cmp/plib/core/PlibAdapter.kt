/*
 * Wraps a native plib Client: construction creates the client and wires WebSocket sender and
 * receiver proxies into it, and requests are sent to it tagged with a request id (urid).
 * submitRequest checks the prerequisites, then routes the function by kind. Session functions are
 * sent directly. Other functions first go through login and wait until the client is Online. Both
 * paths return a Single that emits the urid and only afterwards hands the request to the native
 * client. Client status, mode and network readiness are read from the shared SessionModel object
 * and Onliner. Log tag constants follow the class.
 */
package ru.mivitra.cmp.plib.core

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers.RequestIdProvider
import ru.mivitra.cmp.plib.api.session.EndpointUrlProvider
import ru.mivitra.cmp.plib.api.session.PlibAdapterParams
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.core.abstractions.PlibReceiverProxy
import ru.mivitra.cmp.plib.core.abstractions.PlibSenderProxy
import ru.mivitra.cmp.plib.core.abstractions.PlibTransportProxy
import ru.mivitra.cmp.plib.core.callbacks.PlibWebSocketReceiverProxy
import ru.mivitra.cmp.plib.core.callbacks.PlibWebSocketSenderProxy
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionFunction
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.core.features.session.SessionModel.ClientStatus
import ru.mivitra.cmp.plib.di.PlibClientHolder
import ru.mivitra.cmp.plib.helpers.logging.firstLog
import ru.mivitra.cmp.plibwrapper.Client
import ru.mivitra.cmp.plibwrapper.Function
import ru.mivitra.cmp.plibwrapper.helper.PlibWrapperConfig

import timber.log.Timber

class PlibAdapter(
    internal val transportProxy: PlibTransportProxy,
    private val endpointUrlProvider: EndpointUrlProvider
) : KoinComponent {

    internal val adapterParams by inject<PlibAdapterParams>()

    // Native plib-client
    private var plib: Client? = null
    /**
     * This is the SessionModel object itself, so its status and mode are shared with every other
     * user of that object.
     */
    internal val sessionModel = SessionModel

    /**
     * Both proxies stay null until initTransportCallbacks runs; its null check on senderProxy
     * makes the wiring happen only once.
     */
    internal var senderProxy: PlibSenderProxy? = null
    internal var receiverProxy: PlibReceiverProxy? = null

    /**
     * The order matters: the callbacks need plib to exist, because SetCallbacks is called on it
     * and the receiver proxy is built around it.
     */
    init {
        initNativePlib()
        initTransportCallbacks()
    }

    private fun isPlibClientInitialized(): Boolean {
        return plib != null
    }

    /**
     * Converts with toPlibEntity and delegates to the Function overload. The urid is returned even
     * when plib is null and nothing was sent.
     */
    fun sendFunction(f: PlibFunction): Long {
        return sendFunction(f.toPlibEntity())
    }

    // Sends a plib Function with a newly generated urid.
    fun sendFunction(f: Function): Long {
        // No preset id is given, so 0 is passed on to RequestIdProvider.nextOrGiven.
        val (urid, uridHex) = getNextUrid()
        Timber.tag("PLIB/ADAPTER").d("$uridHex sendFunction ${f.javaClass.simpleName}")
        plib?.Send(Client.Request(urid, f))
        return urid
    }

    /**
     * Returns null when the native client was never created.
     */
    fun receive(receiveTimeout: Long): Client.Indicator? = plib?.Receive(receiveTimeout)

    // method to publish PlibFunctions
    internal fun submitRequest(plibFunction: PlibFunction, requestId: Long = 0): Single<Long> {
        // Refreshes the network state before assertPrerequisites reads Onliner.networkIsReady at
        // subscription time.
        Onliner.updateNetworkState()
        val (urid, uridHex) = getNextUrid(requestId)
        return if (plibFunction is SessionFunction) {
            // assertPrerequisites is deferred, so its checks run on each subscription, not when
            // submitRequest is called.
            assertPrerequisites().andThen(sendSessionFunction(plibFunction, urid, uridHex))
        } else {
            assertPrerequisites().andThen(sendGeneralFunction(plibFunction.toPlibEntity(), urid, uridHex))
        }
    }

    internal fun getNextUrid(presetRid: Long = 0): Pair<Long, String> {
        val urid = RequestIdProvider.nextOrGiven(presetRid)
        return Pair(urid, decorateRid(urid))
    }

    private fun sendSessionFunction(plibFunction: PlibFunction, urid: Long, uridHexString: String): Single<Long> {
        return when {
            // Once registration is revoked, only the Offline action may still pass; every other
            // session function fails with IllegalStateOrData.
            SessionModel.clientStatus == ClientStatus.Revoked && plibFunction !is SessionModel.Action.Offline -> {
                Single.error(
                    TorronorException
                        .IllegalStateOrData("submitRequest(): Client registration revoked.")
                        .firstLog(),
                )
            }
            else -> {
                val function = plibFunction.toPlibEntity()
                // Sending happens once the subscriber has the urid and listens for the reply, and
                // every subscription sends again with the same urid.
                Single.just(urid).doAfterSuccess {
                    Timber.tag("PLIB/ADAPTER").d("$uridHexString Sending SessionFunction ${function.javaClass.simpleName} request with id: $urid")
                    plib?.Send(adapterFunctionToNativeRequest(urid, function))
                }
            }
        }
    }

    internal fun sendGeneralFunction(nativeFunction: Function, urid: Long, uridHexString: String): Single<Long> {

        // The status is checked when this method is called, before any Single is built.
        if (sessionModel.clientStatus == ClientStatus.Revoked) {
            return Single.error(
                TorronorException
                    .IllegalStateOrData("submitRequest(): Client registration revoked.")
                    .firstLog()
            )
        }

        // A function the mode does not allow is only logged and triggers Onliner.goOnline; it
        // still goes on through the login and Online wait below.
        if (!sessionModel.mode.get().allows(nativeFunction)) { // Отсечь запросы не подходящие под ограничение режима.
            Timber.tag("PLIB/ADAPTER").e("sendGeneralFunction ${nativeFunction.javaClass.simpleName}, allows.not()")
            Onliner.goOnline()
        } else {
            Timber.tag("PLIB/ADAPTER").d("$nativeFunction approved to send.")
        }

        // Задержка 0 с, если клиент онлайн, иначе 2 с.
        val attempts = if (sessionModel.clientStatus == ClientStatus.Online) 0L else 2L

        // Logs in only if the client is offline, then takes the first Online status from the
        // subject. Login failures or a subject that ends without Online are logged and mapped to
        // false, which the flatMap turns into NetworkTransportError.
        return loginOrBypassOrError()
            .andThen(sessionModel.plibClientStatusSubject)
            .filter { it == ClientStatus.Online }
            .firstOrError()
            .doOnError {
                Timber.tag("PLIB/ADAPTER").e("submitRequest error, ${it.localizedMessage}")
            }
            .map { sent -> true }
            .delay(attempts, TimeUnit.SECONDS)
            .onErrorReturn { false }
            .flatMap {
                if (it) { // OK
                    Timber.tag("PLIB/ADAPTER").d("$uridHexString Sending ${nativeFunction.javaClass.simpleName} request with id: $urid")
                    // Sent once the subscriber has the urid and listens for the reply.
                    return@flatMap Single.just(urid).doAfterSuccess { plib?.Send(adapterFunctionToNativeRequest(urid, nativeFunction)) }
                } else {
                    return@flatMap Single.error(
                        TorronorException.NetworkTransportError(
                            "submitRequest(): Unable to send ${nativeFunction.javaClass.simpleName} request with id: $urid",
                        )
                    )
                }
            }
    }

    private fun adapterFunctionToNativeRequest(urid: Long, f: Function): Client.Request {
        return Client.Request(
            urid,
            f
        )
    }

    /**
     * With force true, an existing client is dropped and recreated, with a 100 ms pause before and
     * after. The method returns whether plib is non-null afterwards.
     */
    private fun initNativePlib(force: Boolean = false): Boolean {
        Log.i("PLIB/ADAPTER", "initNativePlib(force = $force)")
        if (!isPlibClientInitialized() || force) {
            Thread.sleep(100)
            plib = null
            plib = PlibClientHolder.create()
            Thread.sleep(100)
        }
        return isPlibClientInitialized()
    }

    /**
     * The sender proxy is cast to Client.Callbacks for the native client. The receiver proxy wraps
     * plib and is registered on transportProxy. If plib is null, SetCallbacks is skipped, but both
     * proxies are still created.
     */
    private fun initTransportCallbacks() {
        if (senderProxy == null) {
            Timber.tag("PLIB/ADAPTER").i(PlibWrapperConfig.MOD_REPORT)
            Timber.tag("PLIB/ADAPTER").i("initTransportCallbacks()")
            senderProxy = PlibWebSocketSenderProxy(transportProxy, endpointUrlProvider)
            plib?.SetCallbacks(senderProxy as Client.Callbacks)
            receiverProxy = PlibWebSocketReceiverProxy(plib)
            transportProxy.receiver(receiverProxy!!)
        }
    }

    /**
     * The checks run in order: a missing native client is reported as FatalPlibError before the
     * network is looked at.
     */
    private fun assertPrerequisites(): Completable {
        return Completable.defer {
            when {
                !isPlibClientInitialized() -> {
                    Completable.error(
                        TorronorException.FatalPlibError(
                            "Native plib is not initialized, possibly System.loadLibrary(\"plib\")" +
                                " failed."
                        )
                            .firstLog()
                    )
                }
                !Onliner.networkIsReady -> {
                    Completable.error(
                        TorronorException.NetworkTransportError(
                            "loginOrError(): No available data network connection.",
                        )
                            .firstLog()
                    )
                }
                else -> Completable.complete()
            }
        }
    }

    /**
     * Deferred, so clientOffline is read at subscription time and login is started only then.
     */
    private fun loginOrBypassOrError(): Completable =
        Completable.defer {
            if (sessionModel.clientOffline) {
                Timber.tag("PLIB/ADAPTER").d("client is offline. Invoke login.")
                Onliner.login()
            } else {
                Completable.complete()
            }
        }.doOnSubscribe {
            Timber.tag("PLIB/ADAPTER").v(
                "loginOrBypassOrError mode=${sessionModel.mode.get().javaClass.simpleName} " +
                    "clientStatus=${sessionModel.clientStatus.javaClass.simpleName}.",
            )
        }

    /**
     * Example: rid 255 becomes "ff", then "FF", padded to "RID:000000FF".
     */
    private fun decorateRid(rid: Long): String {
        return "RID:${rid.toString(16).uppercase(Locale.getDefault()).padStart(8, '0')}"
    }
}


/**
 * Log tags for Timber and Log. MOD_TAG_A has the same value as the "PLIB/ADAPTER" literal used in
 * PlibAdapter.
 */
internal const val MOD_TAG = "PLIB/RX"

internal const val MOD_TAG_E = "PLIB/RX/ERROR"
internal const val MOD_TAG_STATUS = "PLIB/RX/STATUS"

internal const val MOD_TAG_A = "PLIB/ADAPTER"

internal const val MOD_TAG_ONLINER = "PLIB/ONLINER"
internal const val MOD_TAG_CHAT = "PLIB/CHAT"
internal const val MOD_TAG_SIP = "PLIB/SIP"
internal const val MOD_TAG_PING = "PLIB/PING"
internal const val MOD_TAG_BILLING = "PLIB/BILLING"
internal const val MOD_TAG_OKHTTP = "PLIB/OKHTTP"
internal const val MOD_TAG_NATIVE = "PLIB/NATIVE"
