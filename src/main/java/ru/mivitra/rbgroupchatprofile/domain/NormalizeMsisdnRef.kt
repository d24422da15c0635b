/*
 * Wraps the shared normalizeMsisdn extension as a plain String-to-String function.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.shared.utils.common.normalizeMsisdn

internal object NormalizeMsisdnRef : (String) -> String {
    override fun invoke(msisdn: String): String {
        return msisdn.normalizeMsisdn()
    }
}
