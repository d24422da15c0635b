/*
 * Contract for a single check that says whether a phone number string passes a filter.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api

interface AcpNumberFilterUseCase {
    operator fun invoke(number: String): Boolean
}
