/*
 * Decides whether a phone number passes the ACP sync filter, using settings from
 * ContactXAcpSyncNumberFilterConfig. The raw number is checked first for a leading asterisk. It is
 * then normalized, and the normalized form must meet the minimum length and match the configured
 * filter.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.helpers

import ru.mivitra.android.torronor.domain.feature.contactx.sync.config.api.ContactXAcpSyncNumberFilterConfig
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.AcpNumberFilterUseCase
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer

internal class AcpNumberFilterBySyncConfigUseCase(
    private val contactxAcpSyncNumberFilterConfig: ContactXAcpSyncNumberFilterConfig,
    private val numberNormalizer: NumberNormalizer,
) : AcpNumberFilterUseCase {
    override operator fun invoke(number: String): Boolean {
        // Runs on the raw input, so "*100#" is rejected before the normalizer is called.
        if (matchedSkipAsterisk(number)) return false
        val numberNorm = numberNormalizer.normalize(number)
        // The && short-circuits, so the phone number filter is consulted only after the length
        // check passes.
        return matchedMinLength(numberNorm)
            && contactxAcpSyncNumberFilterConfig.phoneNumbersFilter.matched(numberNorm)
    }

    private fun matchedSkipAsterisk(number: String): Boolean =
        contactxAcpSyncNumberFilterConfig.skipIfStartingWithAsterisk
            && number.startsWith('*')

    /**
     * Counts characters of the normalized string: with minLength 5, "1234" fails and "12345"
     * passes.
     */
    private fun matchedMinLength(number: String): Boolean =
        number.count() >= contactxAcpSyncNumberFilterConfig.minLength
}
