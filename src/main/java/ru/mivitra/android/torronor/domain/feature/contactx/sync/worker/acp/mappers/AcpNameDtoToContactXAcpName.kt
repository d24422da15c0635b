/*
 * Maps an ACP name DTO to an AcpName entity, with the DTO's familyName stored as lastName.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpNameDTO

fun AcpNameDTO.toContactXAcpName(): AcpName = AcpName(
    acpContactId = acpContactId,
    displayName = displayName.orEmpty(),
    givenName   = givenName.orEmpty(),
    lastName    = familyName.orEmpty(),
    rawId = rawId, version = version
)
