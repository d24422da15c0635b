/*
 * Forwards WebSocket transport events into the plib client and keeps the shared Onliner session
 * model in step with them. The client is held through the base class's weak reference, so each
 * call goes through plib.get()? and is silently skipped once the client has been collected.
 * Connect, disconnect and error events set ConnectionState and reset ClientStatus to Offline.
 * Incoming string and binary frames are logged, then handed to the client's StrStream and
 * BinStream.
 */
package ru.mivitra.cmp.plib.core.callbacks

import java.lang.ref.WeakReference

import ru.mivitra.cmp.plib.core.abstractions.PlibReceiverProxy
import ru.mivitra.cmp.plib.core.features.session.Onliner
import ru.mivitra.cmp.plib.core.features.session.SessionModel
import ru.mivitra.cmp.plib.helpers.logging.decode
import ru.mivitra.cmp.plibwrapper.Client

import timber.log.Timber

internal class PlibWebSocketReceiverProxy(plib: Client?)
    : PlibReceiverProxy(WeakReference(plib)) {

    override fun onConnect(responseCode: Int) {
        Timber.tag(TAG).d("PlibWebSocketReceiverProxy: onConnect(responseCode = $responseCode)")
        // Only 101, the HTTP Switching Protocols code that completes a WebSocket handshake, counts
        // as connected; any other code leaves the client and the model untouched.
        if (responseCode == 101) {
            plib.get()?.OnConnect("", 1, 1)
            Onliner.model.set(SessionModel.ConnectionState.Connected)
            // ClientStatus stays Offline once the socket opens, because socket connection is
            // tracked apart from client status.
            Onliner.model.set(SessionModel.ClientStatus.Offline)
        }
    }

    override fun onDisconnect(responseCode: Int, explain: String) {
        Timber.tag(TAG).d("PlibWebSocketReceiverProxy: onDisconnect(responseCode = $responseCode, explain = \"$explain\")")
        plib.get()?.OnDisconnect("", 1, 1)
        Onliner.model.set(SessionModel.ConnectionState.Disconnected)
        Onliner.model.set(SessionModel.ClientStatus.Offline)
    }

    override fun onStringMessage(message: String) {
        Timber.tag(TAG).v("Incoming String data from backend //onStringMessage")
        Timber.tag(TAG).v(message.toByteArray().decode())
        plib.get()?.StrStream(message)
    }

    override fun onBinaryMessage(message: ByteArray) {
        Timber.tag(TAG).v("Incoming Binary data from backend //onBinaryMessage")
        Timber.tag(TAG).v(message.decode(128))
        val accepted = plib.get()?.BinStream(message)
        // accepted is null when the client is gone, so only an explicit false from BinStream is
        // logged as a rejection.
        if (accepted == false)
            Timber.tag(TAG).e("Plib doesn't accept this data.")
    }

    override fun onError(responseCode: Int?, responseMessage: String?, t: Throwable?) {
        // plib hears of a disconnect only if the model thought the socket was Connected, so an
        // error while still connecting sends no OnDisconnect.
        if (Onliner.model.connectionState == SessionModel.ConnectionState.Connected) {
            plib.get()?.OnDisconnect("", 1, 1)
        }
        Onliner.model.set(SessionModel.ConnectionState.Disconnected)
        Onliner.model.set(SessionModel.ClientStatus.Offline)
    }

    companion object {
        private const val TAG = "PLIB/WEBSOCKET"
    }
}
