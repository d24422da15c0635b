/*
 * Builds an AcpPhone from an ACP phone DTO, led by the normalized number without its leading plus,
 * with the raw number also kept.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.entity.AcpPhone
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpPhoneDTO

internal fun AcpPhoneDTO.toContactXAcpPhone(numberNormalizer: NumberNormalizer): AcpPhone {
    // Any nonzero isPrimary counts as primary.
    return AcpPhone(
        numberNormalizer.normalize(number).dropFirstPlus(), acpContactId,
        isPrimary != 0, number, type, version, false
    )
}

private fun String.dropFirstPlus(): String {
    return when {
        // Only a leading '+' is removed, so "+79991234567" becomes "79991234567", and a string
        // without one comes back unchanged.
        startsWith(char = '+') -> substringAfter(delimiter = '+')
        else -> this
    }
}
