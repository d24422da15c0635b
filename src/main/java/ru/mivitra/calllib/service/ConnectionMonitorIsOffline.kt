/*
 * Singleton predicate that is true only when a session client status equals Offline.
 */
package ru.mivitra.calllib.service

import ru.mivitra.cmp.plib.core.features.session.SessionModel

internal object ConnectionMonitorIsOffline : (SessionModel.ClientStatus) -> Boolean {

    override fun invoke(status: SessionModel.ClientStatus): Boolean = status == SessionModel.ClientStatus.Offline
}
