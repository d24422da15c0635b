package ru.mivitra.torronor.shared.android.caldav.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import kotlin.random.Random
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.Record
import org.xbill.DNS.SRVRecord
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.TXTRecord
import ru.mivitra.torronor.shared.android.caldav.utils.resolver.Android10Resolver

/**
 * DNS service discovery for CalDAV (RFC 6764): SRV records name the server, TXT records the path.
 */
object DavUtils {

    /** Makes the lookup ask the device's own DNS servers. */
    fun prepareLookup(context: Context, lookup: Lookup) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            lookup.setResolver(Android10Resolver())
            return
        }
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return
        val servers = connectivity.activeNetwork?.let { connectivity.getLinkProperties(it) }?.dnsServers.orEmpty()
        if (servers.isNotEmpty()) {
            lookup.setResolver(ExtendedResolver(servers.map { SimpleResolver(it) }.toTypedArray()))
        }
    }

    /**
     * The record to use by RFC 2782: the lowest priority, and among those one picked at random
     * with chances by weight.
     */
    fun selectSRVRecord(records: Array<Record>): SRVRecord? {
        val srvRecords = records.filterIsInstance<SRVRecord>()
        val best = srvRecords.minOfOrNull { it.priority } ?: return null
        val candidates = srvRecords.filter { it.priority == best }
        val totalWeight = candidates.sumOf { it.weight }
        if (totalWeight == 0) return candidates.first()
        var pick = Random.nextInt(totalWeight)
        return candidates.first { record -> (pick - record.weight).also { pick = it } < 0 }
    }

    /** The "path=..." values of the TXT records, in their order. */
    fun pathsFromTXTRecords(records: Array<Record>?): List<String> =
        records.orEmpty()
            .filterIsInstance<TXTRecord>()
            .flatMap { it.strings }
            .filter { it.startsWith("path=") }
            .map { it.removePrefix("path=") }
}
