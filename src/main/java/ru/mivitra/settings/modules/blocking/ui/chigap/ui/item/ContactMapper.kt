/*
 * Converts a BriefContactDto into the ContactModel that ContactHolder displays, in two forms: one
 * fills presence from an optional ComboStatus and one leaves it empty. Both take id from
 * contactId.acpId and copy name, number, avatar and the torronor and implicit flags.
 */
package ru.mivitra.settings.modules.blocking.ui.chigap.ui.item

import android.content.res.Resources
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.text.presentation.getStatusText

internal fun BriefContactDto.mapToContactModelWithStatus(
    comboStatus: ComboStatus?,
    statusIconResId: Int?,
    resources: Resources
): ContactModel {
    return with(this) {
        // A null comboStatus, or one without onlineStatus, maps to offline with a null timestamp
        // and null statusText, so a torronor or implicit row hides both status views.
        ContactModel(
            id = contactId.acpId,
            displayName = displayName,
            msisdn = msisdn,
            avatarUri = avatarUri,
            isOnline = comboStatus?.onlineStatus?.online ?: false,
            lastOnlineTimeStamp = comboStatus?.onlineStatus?.timestamp,
            statusText = comboStatus?.getStatusText(resources),
            statusIconResId = statusIconResId,
            isTorronor = isTorronor,
            isImplicit = isImplicit,
        )
    }
}

/**
 * Always offline with no status fields, so torronor and implicit rows show neither status nor
 * description.
 */
internal fun BriefContactDto.mapToContactModelWithoutStatus(): ContactModel {
    return with(this) {
        ContactModel(
            id = contactId.acpId,
            displayName = displayName,
            msisdn = msisdn,
            avatarUri = avatarUri,
            isOnline = false,
            lastOnlineTimeStamp = null,
            statusText = null,
            statusIconResId = null,
            isTorronor = isTorronor,
            isImplicit = isImplicit,
        )
    }
}
