package ru.mivitra.registration.domain.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the device has a connected network.
 */
@Suppress("DEPRECATION")
fun isNetworkConnection(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.isConnected == true
