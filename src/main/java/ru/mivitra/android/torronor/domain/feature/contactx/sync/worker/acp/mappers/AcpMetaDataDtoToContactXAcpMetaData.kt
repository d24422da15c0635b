/*
 * Converts an ACP metadata DTO into an AcpMetaData entity, joining the contact id and the wrapped
 * lookup key into a single AcpId and carrying the update timestamp across as ts.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpId
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpLookupKey
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpMetaDataDto

fun AcpMetaDataDto.toContactXAcpMetaData(): AcpMetaData = AcpMetaData(
    id = AcpId(contactId = acpContactId, lookupKey = AcpLookupKey(lookupKey)),
    ts = updatedTs
)
