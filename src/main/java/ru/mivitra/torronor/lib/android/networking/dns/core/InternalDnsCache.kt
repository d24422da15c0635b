/*
 * Declares per-hostname storage of resolved addresses, with presence check, read, write and
 * removal.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import java.net.InetAddress

interface InternalDnsCache {
    fun isCached(hostname: String?): Boolean
    fun fetch(hostname: String?): List<InetAddress>
    fun store(hostname: String?, addresses: List<InetAddress>)
    fun invalidate(hostname: String?)
}
