/*
 * Adapts an OkHttp web socket to PlibTransportProxy. connect only requests a socket, send forwards
 * frames to the open socket, and the inner Listener turns OkHttp callbacks into calls on the
 * receiver proxy. The atomic flags connecting and connected are shared between the synchronized
 * connect and disconnect and the listener callbacks, which run on OkHttp threads.
 * receiver(receiverProxy) must be called before any socket event, because every callback reads
 * that lateinit field. A failure drops the host from the DNS cache and clears the client's
 * dispatcher and connection pool.
 */
package ru.mivitra.cmp.plib.networking

import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import ru.mivitra.cmp.plib.core.abstractions.PlibReceiverProxy
import ru.mivitra.cmp.plib.core.abstractions.PlibTransportProxy
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.torronor.lib.android.networking.dns.core.InternalDnsCache
import timber.log.Timber

class OkHttpWebSocketTransport(
    private val okHttpClient: okhttp3.OkHttpClient,
    private val dnsCache: InternalDnsCache
) : PlibTransportProxy {

    /**
     * Reading this before receiver(receiverProxy) is called, either in a callback or in
     * receiver(), throws UninitializedPropertyAccessException.
     */
    private lateinit var receiverProxy: PlibReceiverProxy

    /**
     * Null until the first connect and after disconnect, and replaced by each new connect.
     */
    private var webSocket: WebSocket? = null

    override var connected: AtomicBoolean = AtomicBoolean(false)
    override var connecting: AtomicBoolean = AtomicBoolean(false)

    private val webSocketListener: WebSocketListener = Listener()
    /**
     * Send bytes via connected transport
     * @param bytes  for send
     * @return false when transport is not connected
     */
    override fun send(bytes: ByteArray): Boolean {
        // A null socket gives false. OkHttp's send also returns false once the socket is closing
        // or closed, or when its outgoing queue is full.
        return webSocket?.send(bytes.toByteString(0, bytes.size)) ?: false
    }

    /**
     * Send string via connected transport.
     *
     * @param str  for send
     * @return false when transport is not connected
     */
    override fun send(str: String): Boolean {
        return webSocket?.send(str) ?: false
    }

    /**
     * Sets the receiver of transport events.
     *
     * @param receiverProxy receiver of transport events
     */
    override fun receiver(receiverProxy: PlibReceiverProxy) {
        this.receiverProxy = receiverProxy
    }

    @Synchronized
    override fun connect(url: String): Boolean {
        Timber.tag("PLIB/OKHTTP").i("--> connect($url)")

        Onliner.updateNetworkState()

        // When the network is not ready, the connect gives up before the flags are checked or
        // changed, and it sets the offline state.
        if (!Onliner.networkIsReady) {
            Timber.tag("PLIB/OKHTTP").d("<-- connect($url): Downstream network is not available")
            Onliner.goOffline()
            return false
        }

        if (connected.get()) {
            Timber.tag("PLIB/OKHTTP").i("<-- connect($url): Already connected")
            return true // Already connected
        }

        // Ask for connect
        if (connecting.compareAndSet(false, true)) {
            // compareAndSet lets only one caller start a connect. A call made while that connect
            // is pending falls through and returns false.
            Timber.tag("PLIB/OKHTTP").d("connect($url): not connecting, lets connect")
            // Cancels calls and pooled connections left over from an earlier socket before the new
            // one is requested.
            cutTheTails()
            val request: Request = Request.Builder().url(url).build()
            webSocket = okHttpClient.newWebSocket(request, webSocketListener)
            Timber.tag("PLIB/OKHTTP").d("connect($url): webSocket requested. Waiting for connectionResult...")
            // True means the socket was only requested. The result arrives later through onOpen or
            // onFailure.
            return true
        }

        return false
    }

    @Synchronized
    override fun disconnect(): Boolean {
        Timber.tag("PLIB/OKHTTP").d("--> disconnect(): on thread ${Thread.currentThread().name}")
        connected.set(false)
        connecting.set(false)
        // Code 1000 is a normal closure. The field is cleared so that send returns false from now
        // on.
        webSocket?.close(1000, "disconnect() invoked")
        webSocket = null
        cutTheTails()
        Timber.tag("PLIB/OKHTTP").d("<-- disconnect()")
        return true
    }

    override fun receiver(): PlibReceiverProxy {
        return receiverProxy
    }

    private fun cutTheTails() {
        Timber.tag("PLIB/OKHTTP").d("cutTheTails(): clear okhttp connection pool and pending or active calls")
        // cancelAll cancels both queued and running calls, including any web socket call. evictAll
        // closes the idle connections in the pool.
        okHttpClient.dispatcher.cancelAll()
        okHttpClient.connectionPool.evictAll()
    }

    inner class Listener : WebSocketListener() {

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.tag("PLIB/OKHTTP")
                .e(
                    "WebSocketListener(): onFailure web socket, " +
                        "${t.javaClass.simpleName} ${t.localizedMessage} " +
                        "#${response?.code}:\"${response?.message}\""
                )

            // Forgets the cached address of the failed host, so the next connect resolves the host
            // again.
            dnsCache.invalidate(webSocket.request().url.host)

            Onliner.updateNetworkState()
            webSocket.close(1001, "Disconnect") // GOING_AWAY as 1001
            cutTheTails()
            connected.set(false)
            connecting.set(false)
            // Code and message are null when the failure came before any HTTP response, for
            // example a refused connection.
            receiverProxy.onError(
                response?.code,
                response?.message,
                t
            )
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("PLIB/OKHTTP").d("WebSocketListener(): onClosing web socket, by remote reason \"$reason\" with $code.")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Timber.tag("PLIB/OKHTTP").d("WebSocketListener(): onClosed web socket, by remote reason \"$reason\" with $code.")
            val current = this@OkHttpWebSocketTransport.webSocket
            // Ignores close events from a socket that a newer connect has replaced. When the field
            // is null, as after disconnect(), the event still reaches the receiver.
            if (current != null && current !== webSocket) return
            connected.set(false)
            connecting.set(false)
            receiverProxy.onDisconnect(code, reason)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            receiverProxy.onBinaryMessage(bytes.toByteArray())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            receiverProxy.onStringMessage(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.tag("PLIB/OKHTTP")
                .d("WebSocketListener(): onOpen ${response.isSuccessful} (${response.code}), ${response.protocol}")
            // connected is set before connecting is cleared, so a concurrent connect sees one of
            // the two flags and does not start a second socket.
            connected.set(true)
            connecting.set(false)
            receiverProxy.onConnect(response.code)
        }
    }
}
