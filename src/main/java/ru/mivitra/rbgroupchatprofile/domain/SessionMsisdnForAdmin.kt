/*
 * Reads the session's msisdn and returns it normalized with normalizeMsisdn. The body is the same
 * as SessionMsisdnForOwner's.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.shared.utils.common.normalizeMsisdn

internal object SessionMsisdnForAdmin : (SessionInfo) -> String {
    override fun invoke(sessionInfo: SessionInfo): String {
        return sessionInfo.msisdn.normalizeMsisdn()
    }
}
