/*
 * Tracks which internet-capable networks are usable and reports changes to a ChangeCallback.
 * Building the monitor registers an UpstreamNetworkCallback with the system ConnectivityManager.
 * Each of its events adds or removes a network's string form in connectedNetworkIds, then calls
 * onAvailable, onDisconnected or onReconnect. Capability changes update the public type, metering
 * and roaming fields, which callers read directly and which raise no callback.
 */
package ru.mivitra.cmp.plib.core.features.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import timber.log.Timber

class NetworkMonitor(
    context: Context,
    private val callback: ChangeCallback,
) {
    /**
     * Keyed by each Network's string form. Because it is a set, a repeated onAvailable for the
     * same network adds nothing.
     */
    private val connectedNetworkIds = mutableSetOf<String>()

    /**
     * Used only for logging. For {"100", "101"} it yields "[100] , [101] ", because joinToString
     * keeps its default ", " separator.
     */
    private fun getLogNetworkIds(networkIds: MutableSet<String>): String {
        return networkIds.joinToString(transform = { "[$it] " })
    }

    /**
     * These three fields start as NONE, METERED and NOT_ROAMING. They change only in
     * onCapabilitiesChanged and take the values of whichever network reported last.
     */
    var networkType = NetworkType.NONE
        private set
    var networkRestrictions = NetworkRestrictions.METERED
        private set
    var networkRoaming = NetworkRoaming.NOT_ROAMING
        private set
    val anyConnectedNetwork get() = connectedNetworkIds.isNotEmpty()

    init {
        initAndroidCallback(context)
    }

    enum class NetworkType {
        NONE, WIFI, CELLULAR
    }

    enum class NetworkRestrictions {
        METERED, NOT_METERED
    }

    enum class NetworkRoaming {
        ROAMING, NOT_ROAMING
    }

    interface ChangeCallback {
        fun onDisconnected()
        fun onAvailable()
        fun onReconnect()
    }

    /**
     * If the system service is not a ConnectivityManager, nothing is registered and the fields
     * silently keep their defaults. The request matches only networks with
     * NET_CAPABILITY_INTERNET.
     */
    private fun initAndroidCallback(context: Context) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            UpstreamNetworkCallback(),
        ) ?: return
    }

    inner class UpstreamNetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The network is added before notifying, so anyConnectedNetwork is already true inside
            // the listener's onAvailable.
            connectedNetworkIds.add("$network")
            Timber.tag(TAG).d("onAvailable $network // ${getLogNetworkIds(connectedNetworkIds)}")

            if (connectedNetworkIds.isNotEmpty()) {
                callback.onAvailable()
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            Timber.tag(TAG)
                .d("onLosing $network maxMsToLive=$maxMsToLive // ${getLogNetworkIds(connectedNetworkIds)}")
            super.onLosing(network, maxMsToLive)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Removal comes first so the branch below sees only the remaining networks. Losing one
            // of two networks reports onAvailable; losing the last one reports onDisconnected.
            connectedNetworkIds.remove("$network")
            Timber.tag(TAG).d("onLost $network // ${getLogNetworkIds(connectedNetworkIds)}")

            if (anyConnectedNetwork) {
                callback.onAvailable()
            } else {
                callback.onDisconnected()
            }
        }

        override fun onUnavailable() {
            Timber.tag(TAG).d("onUnavailable")
            super.onUnavailable()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            Timber.tag(TAG).d("onCapabilitiesChanged $network networkCapabilities=$networkCapabilities")

            // A network counts as metered unless NET_CAPABILITY_NOT_METERED is present.
            networkRestrictions = if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                NetworkRestrictions.NOT_METERED
            } else {
                NetworkRestrictions.METERED
            }
            // Cellular is checked first, so a network with both cellular and Wi-Fi transports
            // counts as CELLULAR. Any other transport, such as Ethernet, yields NONE.
            networkType = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                NetworkType.CELLULAR
            } else {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    NetworkType.WIFI
                } else {
                    NetworkType.NONE
                }
            }
            // A network without NET_CAPABILITY_NOT_ROAMING is treated as roaming.
            networkRoaming = if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) {
                NetworkRoaming.NOT_ROAMING
            } else {
                NetworkRoaming.ROAMING
            }
            Timber.tag(TAG).d(
                "networkConnected=$anyConnectedNetwork // ${getLogNetworkIds(connectedNetworkIds)} // " +
                    "$networkType $networkRestrictions $networkRoaming ",
            )
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Timber.tag(TAG).d("onLinkPropertiesChanged $network linkProperties=$linkProperties")
            super.onLinkPropertiesChanged(network, linkProperties)
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            Timber.tag(TAG).d("onBlockedStatusChanged $network blocked=$blocked")
            super.onBlockedStatusChanged(network, blocked)

            // An unblocked network that is already in the set matches neither branch, so nothing
            // is reported.
            when {
                !blocked && !connectedNetworkIds.contains("$network") -> {
                    // A network that was dropped while blocked is added back and reported through
                    // onReconnect, not onAvailable.
                    connectedNetworkIds.add("$network")
                    callback.onReconnect()
                }
                blocked -> {
                    connectedNetworkIds.remove("$network")
                    // onDisconnected is sent even when other networks remain. onAvailable then
                    // follows if any do, so a listener may receive both in a row.
                    callback.onDisconnected()

                    if (connectedNetworkIds.isNotEmpty()) {
                        callback.onAvailable()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "NET/MONITOR"
    }
}
