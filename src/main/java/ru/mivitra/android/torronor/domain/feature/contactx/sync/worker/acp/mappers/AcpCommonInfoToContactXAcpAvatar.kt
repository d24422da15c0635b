/*
 * Maps an ACP common-info DTO to an AcpAvatar entity, copying the contact id and both photo URIs
 * unchanged.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity.AcpAvatar
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpCommonInfoDTO

fun AcpCommonInfoDTO.toContactXAvatar(): AcpAvatar = AcpAvatar(
    acpContactId = acpContactId,
    photoThumbUri = photoThumbUri,
    photoUri   = photoUri,
)
