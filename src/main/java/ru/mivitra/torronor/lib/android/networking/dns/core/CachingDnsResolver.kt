/*
 * Answers OkHttp host lookups from the internal cache when it holds a non-empty address list for
 * the host, and logs the hit. Otherwise it asks the resolver. It never writes to or invalidates
 * the cache itself.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

import timber.log.Timber

class CachingDnsResolver(
    private val dnsCache: InternalDnsCache,
    private val dnsResolver: TorronorDnsResolver
) : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return if (dnsCache.isCached(hostname)) {
            dnsCache.fetch(hostname).apply {
                Timber.tag("OKHTTP/DNS").i("QuickResolver: resolving by the app internal cache $hostname => $this")
            }
        } else {
            // A resolver failure reaches OkHttp as UnknownHostException.
            dnsResolver.resolve(hostname)
        }
    }

}
