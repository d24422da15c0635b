/*
 * Maps the active Android connection onto a NetworkType for the transfer check:
 * getCurrentNetworkType queries ConnectivityManager and hands the result to getNetworkType.
 */
package ru.mivitra.component.domain.interactor.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import timber.log.Timber

object NetworkUtils {

    /**
     * ALL is never returned. A null NetworkInfo, meaning there is no active connection, falls
     * through to MOBILE, and so does any other type such as ethernet. A roaming Wi-Fi link still
     * reports WIFI.
     */
    private fun getNetworkType(networkType: NetworkInfo?): NetworkType {
        return when {
            networkType?.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            // Roaming is checked before the plain mobile type, since a roaming connection is a mobile one
            networkType?.isRoaming == true -> NetworkType.ROAMING
            networkType?.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
            else -> NetworkType.MOBILE
        }
    }

    fun getCurrentNetworkType(context: Context): NetworkType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetworkType = manager.activeNetworkInfo
        val networkType = getNetworkType(currentNetworkType)
        Timber.tag("NETWORK").d("Current network type is $networkType")
        return networkType
    }
}
