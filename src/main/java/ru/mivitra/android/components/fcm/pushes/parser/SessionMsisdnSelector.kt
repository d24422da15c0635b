/*
 * Function object that takes a SessionInfo and returns its msisdn, for use wherever a
 * session-to-string function is expected.
 */
package ru.mivitra.android.components.fcm.pushes.parser

import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo

internal object SessionMsisdnSelector : Function1<SessionInfo, String> {
    override fun invoke(session: SessionInfo): String = session.msisdn
}
