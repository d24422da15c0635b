/*
 * Singleton callback that logs each received client status at info level under the call-events
 * tag.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.core.features.session.SessionModel
import timber.log.Timber

internal object ConnectionMonitorLogStatus : (SessionModel.ClientStatus) -> Unit {

    override fun invoke(status: SessionModel.ClientStatus) {
        // Logs the runtime class simple name, so the status values are told apart by their class
        // names.
        Timber.tag("SIP_CALL.callEvents").i("startConnectionMonitor(): doOnNext ${status.javaClass.simpleName}")
    }
}
