/*
 * Rewrites a "host:port" socket string so that the host becomes a resolved IP address and the port
 * is kept. Results are cached per host in a concurrent map that lives across calls, and a reset
 * clears that map before the lookup. If the host cannot be resolved, the original socket string is
 * returned.
 */
package ru.mivitra.calllib.dns

import java.util.concurrent.ConcurrentHashMap
import ru.mivitra.torronor.lib.android.networking.dns.core.TorronorDnsResolver
import timber.log.Timber

class SocketCachedResolver(private val dnsResolver: TorronorDnsResolver) {
    private val resolveCache = ConcurrentHashMap<String, String>()

    fun tryResolveSocketToIp(socket: String, reset: Boolean = false): String {
        Timber.tag(TAG).v("resolveSocketToIp($socket, $reset)")

        if (reset) {
            resolveCache.clear()
        }

        val (host, port) = getToHostPort(socket)

        // The cache is keyed by host alone, so the same host with different ports reuses one
        // entry.
        val ip = resolveCache[host]
        if (ip != null) {
            val newSocket = ip.on(port) ?: socket
            Timber.tag(TAG).v("resolveSocketToIp(): cache hit, $socket -> $newSocket")
            return newSocket
        }

        // Only the first resolved address is used. If none is returned, nothing is cached and the
        // original socket is returned.
        val newSocket = dnsResolver.resolve(host)
            .map { it.hostAddress }
            .firstOrNull()
            ?.let { ip ->
                resolveCache[host] = ip
                ip.on(port) ?: socket
            } ?: socket

        Timber.tag(TAG).v("resolveSocketToIp(): cache missed, resolved $socket -> $newSocket")

        return newSocket
    }

    // Appends the port; addresses containing ':' (IPv6) are wrapped in brackets
    private fun String?.on(port: String?) = if (port == null) {
        this
    } else if (this?.contains(':') == true) {
        "[$this]:$port"
    } else {
        "$this:$port"
    }


    // Splits "host:port" (or "[ipv6]:port") into host and optional port
    private fun getToHostPort(hostPort: String): Pair<String, String?> {
        // Taking the text after the last ']' first keeps the colons inside an IPv6 literal out of
        // the port. For "[fe80::1]:5060" this gives port "5060" and host "[fe80::1]". For
        // "example.org" it gives an empty port, which becomes null.
        var port: String? = hostPort
            .substringAfterLast(']')
            .substringAfterLast(':', "")

        if (port?.isEmpty() == true) {
            port = null
        }

        val hostName = port?.let { hostPort.substringBeforeLast(":$port") } ?: hostPort

        return Pair(hostName, port)
    }

    companion object {
        private const val TAG = "SIP_CALL.SOCKETRESOLVER"
    }
}
