/*
 * Drives a second client of the backend over an OkHttp WebSocket. Construction signs the number in
 * with the server's SMS code. Tests then send raw JSON frames and wait for replies by type.
 * Incoming frames are queued on OkHttp's listener thread and read by next on the test thread.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals

/** The other party: a bare client of the server, signed in with its SMS code. */
class RawSubscriber(server: BackendServer, number: String) : WebSocketListener() {
    private val frames = LinkedBlockingQueue<JsonObject>()
    private val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(server.url()).build(), this)

    init {
        send("""{"id":1,"t":"Online_Req","f":{"number":"$number","DevID":"dev-$number"}}""")
        next("RegistrationRequired_Ind")
        send("""{"id":2,"t":"RegistrationRequired_Cnf","f":{"code":"${server.smsCode(number)}"}}""")
        // A zero rsp in Online_Rsp counts as a successful sign-in; any other value fails
        // construction.
        assertEquals(0, next("Online_Rsp")["rsp"].asInt)
    }

    fun send(frame: String) {
        socket.send(frame)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        frames.add(JsonParser.parseString(text).asJsonObject)
    }

    fun next(type: String): JsonObject {
        while (true) {
            // Frames of other types are polled and dropped for good, so a later next cannot see
            // them; each poll waits up to 10 seconds.
            val frame = frames.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $type")
            if (frame["t"].asString == type) return frame.getAsJsonObject("f")
        }
    }
}
