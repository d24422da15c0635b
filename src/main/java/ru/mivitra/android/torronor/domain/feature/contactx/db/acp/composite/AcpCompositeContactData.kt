/*
 * Groups one contact's required meta-data with its optional phones, name and avatar.
 * AcpCompositeContactDataDao.updateExtras skips each null part but always clears the meta-data
 * sync flag.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.entity.AcpAvatar
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.entity.AcpName
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone

data class AcpCompositeContactData(
    val metaData: AcpMetaData,
    val phones: List<AcpPhone>?,
    val name: AcpName?,
    val avatar: AcpAvatar?
)
