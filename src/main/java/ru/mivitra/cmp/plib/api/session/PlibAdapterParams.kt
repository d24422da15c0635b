/*
 * Timing settings for the adapter; polling defaults to 100 and ping to 30.
 */
package ru.mivitra.cmp.plib.api.session

data class PlibAdapterParams(
    val adapterTimeout: Long,
    val plibTimeout: Long,
    val pollingEventInterval: Long = 100,
    val pingInterval: Long = 30
)
