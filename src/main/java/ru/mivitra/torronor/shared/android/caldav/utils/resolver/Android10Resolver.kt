/*
 * Adapts Android's platform DnsResolver (API 29 and later) to the dnsjava Resolver interface so
 * dnsjava lookups go through the system resolver. send turns the query into wire bytes and passes
 * them to rawQuery. It then blocks on a BehaviorSubject until the callback pushes the parsed
 * answer or the error. That subject field is state shared between send and the callback, and it is
 * replaced on each call. All configuration setters discard their arguments, and sendAsync throws.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.resolver

import android.net.DnsResolver
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.time.Duration
import java.util.concurrent.Executor
import org.xbill.DNS.EDNSOption
import org.xbill.DNS.Message
import org.xbill.DNS.Resolver
import org.xbill.DNS.ResolverListener
import org.xbill.DNS.TSIG
import ru.mivitra.shared.utils.rx.toObservable
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.Q)
class Android10Resolver : Resolver{
    private val executor = RunExecutor()
    private val resolver: DnsResolver = DnsResolver.getInstance()
    private var subject: BehaviorSubject<Message> = BehaviorSubject.create()

    override fun send(query: Message): Message {
        // A BehaviorSubject replays its latest value. A fresh one per query keeps blockingFirst
        // from returning the previous query's answer.
        subject = BehaviorSubject.create()
        getQuery(query)

        return try {
            // Blocks the calling thread until onAnswer or onError fires on the subject.
            subject.toObservable().blockingFirst()
        } catch (e: RuntimeException) {
            val cause = e.cause
            // A checked DnsException reaches here wrapped in a RuntimeException. It is unwrapped
            // into an IOException, which Resolver.send declares; any other runtime failure is
            // rethrown unchanged.
            if (cause is DnsResolver.DnsException) throw IOException(cause) else throw e
        }
    }

    /**
     * Runs each callback directly inside execute rather than handing it to another thread; a null
     * command is ignored.
     */
    class RunExecutor : Executor {
        override fun execute(command: Runnable?) {
            command?.run()
        }
    }

    private fun getQuery(query: Message) {
        // A null network means the default network, the flags are 0, and there is no cancellation
        // signal.
        resolver.rawQuery(null, query.toWire(), 0, executor, null, object :
            DnsResolver.Callback<ByteArray> {


            override fun onAnswer(rawAnswer: ByteArray, rcode: Int) {
                subject.onNext(Message(rawAnswer))
            }

            // Errors are logged and passed to the subject, so the waiting caller gets an IOException.
            override fun onError(error: DnsResolver.DnsException) {
                Timber.tag("CALDAV").e("resolver.rawQuery() onError: $error ")
                subject.onError(error)
            }

        })
    }

    override fun sendAsync(query: Message, listener: ResolverListener): Void {
        // Only the blocking send path is available; this always throws.
        throw NotImplementedError()
    }

    /**
     * This and the setters below ignore their arguments, so port, TCP, truncation, EDNS, TSIG and
     * timeouts can't be changed through this class.
     */
    override fun setPort(port: Int) {
        return
    }

    override fun setTCP(flag: Boolean) {
        return
    }

    override fun setIgnoreTruncation(flag: Boolean) {
        return
    }

    override fun setEDNS(level: Int) {
        return
    }

    override fun setEDNS(version: Int, payloadSize: Int, flags: Int, options: MutableList<EDNSOption>?) {
        return
    }

    override fun setTSIGKey(key: TSIG?) {
        return
    }

    override fun setTimeout(secs: Int) {
        return
    }

    override fun setTimeout(secs: Int, msecs: Int) {
        return
    }

    override fun setTimeout(timeout: Duration?) {
        return
    }

}
