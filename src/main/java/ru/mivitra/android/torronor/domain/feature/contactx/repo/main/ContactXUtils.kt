/*
 * Converts contact cache rows into brief contact DTOs for the repositories in this package; the
 * list form reuses the single-row mapping.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.repo.main

import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

/**
 * Содержит логические конвертор функции для различных типов данных, используемых в [ContactXRepo]
 */
object ContactXUtils {

    /**
     * Two fields are renamed on the way: avatarThumbUri becomes avatarUri and isBlocked becomes
     * isBlackListed.
     */
    internal fun getToBriefContactDto(contactx: ContactXDCache): BriefContactDto {
        return BriefContactDto(
            contactId = contactx.contactId,
            msisdn = contactx.msisdn,
            msisdnFormatted = contactx.msisdnFormatted,
            displayName = contactx.displayName,
            avatarUri = contactx.avatarThumbUri,
            isTorronor = contactx.isTorronor,
            isImplicit = contactx.isImplicit,
            isBlackListed = contactx.isBlocked,
            isChatBot = contactx.isChatBot,
        )
    }

    internal fun getToBriefContactDtos(list: List<ContactXDCache>): List<BriefContactDto> {
        // The result list is pre-sized to the input size, and an empty input gives an empty list.
        return list.mapTo(ArrayList(list.size), ::getToBriefContactDto)
    }
}
