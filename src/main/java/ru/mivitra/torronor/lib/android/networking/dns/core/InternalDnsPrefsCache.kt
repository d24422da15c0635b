/*
 * Persists resolved addresses in SharedPreferences as one string per hostname, holding a
 * Base64-encoded serialized InetAddress array. Both isCached and fetch decode the stored entry, so
 * an entry that cannot be decoded counts as absent.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import android.content.SharedPreferences

import java.net.InetAddress

class InternalDnsPrefsCache(
    private val sharedPreferences: SharedPreferences
) : InternalDnsCache {
    override fun isCached(hostname: String?): Boolean {
        val results = cachedResolves(hostname)
        return results.isNotEmpty()
    }

    override fun invalidate(hostname: String?) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().remove(hostname).apply()
    }

    override fun store(hostname: String?, addresses: List<InetAddress>) {
        // If serialization fails, the value is null, and putString with null removes the
        // hostname's entry.
        sharedPreferences.edit()
            .putString(hostname, ObjectSerializer.serialize(addresses.toTypedArray()))
            .apply()
    }

    override fun fetch(hostname: String?): List<InetAddress> = cachedResolves(hostname)

    private fun cachedResolves(hostname: String?): List<InetAddress> {
        sharedPreferences.getString(hostname, null)?.let { serializedAddressesString ->
            return ObjectSerializer.deserialize<Array<InetAddress>>(serializedAddressesString)?.toList()
                .orEmpty()
        }
        return emptyList()
    }

    companion object {
        const val UID = "torronor_dns_cache"
    }
}
