/*
 * Singleton error callback that logs any throwable at error level under the call-events tag.
 */
package ru.mivitra.calllib.service

import timber.log.Timber

internal object ConnectionMonitorLogError : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.tag("SIP_CALL.callEvents").e(e, "startConnectionMonitor()")
    }
}
