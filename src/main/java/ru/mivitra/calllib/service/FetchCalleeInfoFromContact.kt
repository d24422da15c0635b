/*
 * Maps a contact to callee display info using its display name.
 */
package ru.mivitra.calllib.service

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.calllib.call.CallInfo

internal object FetchCalleeInfoFromContact : (ContactsItem) -> CallInfo.CalleeInfo {

	override fun invoke(contactItem: ContactsItem) = CallInfo.CalleeInfo(
		name = contactItem.displayName,
		avatartUri = contactItem.actualAvatarUri ?: contactItem.acpPhotoThumbUri
	)
}
