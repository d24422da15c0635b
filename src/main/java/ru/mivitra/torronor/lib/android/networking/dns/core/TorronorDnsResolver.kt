/*
 * Declares hostname resolution that returns addresses or throws UnknownHostException.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import java.net.InetAddress
import java.net.UnknownHostException

interface TorronorDnsResolver {
    @Throws(UnknownHostException::class)
    fun resolve(hostname: String): List<InetAddress>
}
