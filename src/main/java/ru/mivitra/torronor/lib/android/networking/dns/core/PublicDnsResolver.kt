/*
 * Resolves a hostname to IP addresses through a fallback chain: a literal IP is returned as is;
 * otherwise the name is made absolute and tried with the system resolver, then with A queries to
 * the IPv4 servers, then with AAAA queries to the IPv6 servers. The name-server steps run only on
 * API 26 and above. Each step returns null instead of throwing, so the elvis chain moves on, and
 * an empty list results when all steps fail.
 */
package ru.mivitra.torronor.lib.android.networking.dns.core

import android.os.Build
import java.net.ConnectException
import java.net.InetAddress
import java.net.UnknownHostException
import org.xbill.DNS.Address
import org.xbill.DNS.DClass
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.Record
import org.xbill.DNS.Section
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.Type
import okhttp3.Dns
import timber.log.Timber

class PublicDnsResolver(
    private val ipv4NameServers: PublicIpv4NameServers,
    private val ipv6NameServers: PublicIpv6NameServers,
) : TorronorDnsResolver {
    override fun resolve(hostname: String): List<InetAddress> {
        Timber.tag(LOG_TAG).d("resolving ip for host <$hostname>")

        // Address.getByAddress accepts only literals, so a real hostname makes it throw and this
        // yields null; e.g. "[::1]" gives loopback with no lookup.
        val isHost = getByAddress(hostname)

        if (isHost != null) {
            return isHost
        }

        val absoluteName = getAsAbsoluteName(hostname)

        return resolveBySystem(absoluteName)
            ?: absoluteName.letMinApi(Build.VERSION_CODES.O) {
                resolveByIpv4NameServers(absoluteName)
            }
            ?: absoluteName.letMinApi(Build.VERSION_CODES.O) {
                resolveByIpv6NameServers(absoluteName)
            }
            ?: emptyList()
    }

    companion object {
        const val LOG_TAG = "DNS/PUBLIC_RESOLVER"
    }

    // Runs the block only on devices with API level >= minApi, otherwise yields null.
    fun <T, R> T.letMinApi(minApi: Int, block: (T) -> R): R? {
        return if (Build.VERSION.SDK_INT >= minApi) block(this) else null
    }

    private fun getByAddress(hostname: String): List<InetAddress>? {
        return try {
            listOf(Address.getByAddress(getWithoutIpv6Brackets(hostname)))
        } catch (error: Exception) {
            null
        }
    }

    /**
     * Drops the first and last characters when the value starts with '[', e.g. "[2001:db8::1]"
     * becomes "2001:db8::1"; other values pass unchanged.
     */
    private fun getWithoutIpv6Brackets(value: String): String {
        return value.takeIf { it.startsWith('[') }
            ?.subSequence(1, value.length - 1)?.toString()
            ?: value
    }

    /**
     * Appends a trailing dot, e.g. "example.com" becomes "example.com."; names already ending in
     * '.' are kept.
     */
    private fun getAsAbsoluteName(value: String): String {
        return value.takeIf { it.last() != '.' }?.plus('.') ?: value
    }

    private fun resolveBySystem(hostname: String): List<InetAddress>? {
        val result = try {
            // An empty system result becomes null so the caller falls through to the name servers.
            Dns.SYSTEM.lookup(hostname).takeIf { it.isNotEmpty() }
        } catch (error: Exception) {
            Timber.tag(LOG_TAG).d("system lookup result failed ${error.localizedMessage}")
            null
        }
        return result?.also {
            Timber.tag(LOG_TAG).d("system lookup result is $it")
        }
    }

    private fun resolveByIpv4NameServers(hostname: String): List<InetAddress>? {
        val ipv4Request = Message.newQuery(
            Record.newRecord(
                Name.fromString(hostname),
                Type.A,
                DClass.IN
            )
        )

        return queryNameServers(
            ipv4Request,
            ipv4NameServers.hosts,
        )
    }

    private fun resolveByIpv6NameServers(hostname: String): List<InetAddress>? {
        val ipv6Request = Message.newQuery(
            Record.newRecord(
                Name.fromString(hostname),
                Type.AAAA,
                DClass.IN
            )
        )

        return queryNameServers(
            ipv6Request,
            ipv6NameServers.hosts,
        )
    }

    private fun queryNameServers(
        queryMessage: Message,
        nameServers: List<String>,
    ): List<InetAddress>? {
        val result = mutableSetOf<InetAddress>()

        // Shuffling gives a random server order on each call.
        for (ipToUse in nameServers.shuffled()) {
            Timber.tag(LOG_TAG).d("resolving by ns $ipToUse")
            try {
                val resolver = SimpleResolver(ipToUse)
                val answer = resolver.send(queryMessage)
                val resolvedIps = processAnswer(answer)
                Timber.tag(LOG_TAG).d("resolved ip $resolvedIps")

                result.addAll(resolvedIps)

                // The first server whose answer holds any address ends the loop; the set drops
                // duplicate addresses.
                if (result.isNotEmpty()) {
                    return result.toList()
                }
            } catch (error: ConnectException) {
                // A ConnectException stops the whole loop, skipping all remaining servers, and the
                // method returns null.
                Timber.tag(LOG_TAG).e("abort resolving because ns [$ipToUse] is unreachable")
                break
            } catch (error: Exception) {
                // Other failures, including an UnknownHostException from processAnswer, are logged
                // and the next server is tried.
                Timber.tag(LOG_TAG).e(error, "error while resolving: ${error.localizedMessage}")
            }
        }
        return null
    }

    /**
     * Parses each answer record's data text as an IP literal; one non-literal record makes the
     * whole call throw.
     */
    @Throws(UnknownHostException::class)
    private fun processAnswer(answer: Message): List<InetAddress> {
        return answer
            .getSection(Section.ANSWER)
            .map { it.rdataToString() }
            .map { Address.getByAddress(it) }
    }
}
