/*
 * Status callback that ignores the status it receives and always logs the same connection-lost
 * warning.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.core.features.session.SessionModel
import timber.log.Timber

internal object ConnectionMonitorLogLost : (SessionModel.ClientStatus) -> Unit {

    override fun invoke(status: SessionModel.ClientStatus) {
        Timber.tag("SIP_CALL.callEvents").w("startConnectionMonitor(): connection lost")
    }
}
