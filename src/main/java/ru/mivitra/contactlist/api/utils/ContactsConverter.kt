/*
 * Maps a BriefContactDto onto the ContactListPresentationModel used by the contact list, in two
 * ways. Both copy the contact's identity and flag fields unchanged. They differ only in the
 * presence fields: one fills them from an optional ComboStatus and icon resource, and the other
 * leaves the contact offline with no timestamp, icon or status text.
 */
package ru.mivitra.contactlist.api.utils

import android.content.res.Resources

import androidx.annotation.DrawableRes

import ru.mivitra.contactlist.api.ContactListPresentationModel
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.text.presentation.getStatusText

/**
 * A null comboStatus, or one without an online status, gives isOnline false and a null timestamp
 * and status text, while statusIconResId is still passed through as given.
 */
fun BriefContactDto.toContactPresentationModelWithStatus(
    comboStatus: ComboStatus?,
    @DrawableRes statusIconResId: Int?,
    resources: Resources
) = ContactListPresentationModel(
    contactId = contactId,
    msisdn = msisdn,
    msisdnFormatted = msisdnFormatted,
    avatarUri = avatarUri,
    displayName = displayName,
    isTorronor = isTorronor,
    isImplicit = isImplicit,
    isBlackListed = isBlackListed,
    isChatBot = isChatBot,
    isOnline = comboStatus?.onlineStatus?.online ?: false,
    lastOnlineTimeStamp = comboStatus?.onlineStatus?.timestamp,
    statusIconResId = statusIconResId,
    statusText = comboStatus?.getStatusText(resources)
)

fun BriefContactDto.toContactPresentationModel() = ContactListPresentationModel(
    contactId = contactId,
    msisdn = msisdn,
    msisdnFormatted = msisdnFormatted,
    avatarUri = avatarUri,
    displayName = displayName,
    isTorronor = isTorronor,
    isImplicit = isImplicit,
    isBlackListed = isBlackListed,
    isChatBot = isChatBot,
    isOnline = false,
    lastOnlineTimeStamp = null,
    statusIconResId = null,
    statusText = null
)
