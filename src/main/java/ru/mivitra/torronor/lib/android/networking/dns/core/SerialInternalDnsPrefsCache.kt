/*
 * Caches resolved addresses per hostname in SharedPreferences, stored as a serialized array string
 * keyed by the hostname. fetch returns only the first cached address, and invalidate removes that
 * first entry and rewrites the list, so repeated invalidation steps through the rest; e.g. cached
 * [a, b, c] gives [a], then after invalidate [b]. isCached stays true while any address remains.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import android.content.SharedPreferences
import java.io.Serializable
import java.net.InetAddress
import timber.log.Timber

class SerialInternalDnsPrefsCache(
    private val sharedPreferences: SharedPreferences,
) : InternalDnsCache {
    override fun isCached(hostname: String?) = cachedResolves(hostname).isNotEmpty().also {
        Timber.tag("OKHTTP/DNS").d("cache isCached $it")
    }

    override fun invalidate(hostname: String?) {
        val mutableResolves = cachedResolves(hostname).toMutableList()
        if (mutableResolves.isNotEmpty()) {
            mutableResolves.removeAt(0)
            store(hostname, mutableResolves).also {
                Timber.tag("OKHTTP/DNS").d("cache updated $mutableResolves")
            }
        }
    }

    override fun store(hostname: String?, addresses: List<InetAddress>) {
        sharedPreferences.edit()
            .putString(hostname, ObjectSerializer.serialize(addresses.toTypedArray() as Serializable))
            .apply()
    }

    override fun fetch(hostname: String?): List<InetAddress> {
        // A null hostname gets an empty list without reading preferences.
        if (hostname == null) return emptyList()
        return cachedResolves(hostname).run {
            takeIf { it.isNotEmpty() }?.let { listOf(it[0]) } ?: this
        }
    }

    private fun cachedResolves(hostname: String?): List<InetAddress> {
        // A missing key yields null and so an empty list.
        return sharedPreferences.getString(hostname, null)
            ?.let { ObjectSerializer.deserialize(it) as Array<InetAddress>? }
            ?.toList()
            ?: emptyList()
    }

    companion object {
        const val UID = "torronor_dns_cache"
    }
}
