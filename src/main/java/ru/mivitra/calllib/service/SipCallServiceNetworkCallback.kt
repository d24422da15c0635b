/*
 * Connectivity callback that only logs when a network is lost; availability and losing
 * notifications are received but ignored.
 */
package ru.mivitra.calllib.service

import android.net.ConnectivityManager
import android.net.Network
import timber.log.Timber

class SipCallServiceNetworkCallback: ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {}
    /**
     * Logged under the SIP_CALL.callEvents tag; the network argument is not used.
     */
    override fun onLost(network: Network) {
        Timber
            .tag("SIP_CALL.callEvents")
            .i("startConnectionMonitorByNetworkTransport(): network is lost")
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {}
}
