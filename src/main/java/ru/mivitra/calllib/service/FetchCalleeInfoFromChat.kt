/*
 * Maps a chat record to callee display info, using the chat title as the name and the chat's
 * avatar URI unchanged.
 */
package ru.mivitra.calllib.service

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.calllib.call.CallInfo

internal object FetchCalleeInfoFromChat : (ChatInfo) -> CallInfo.CalleeInfo {

	override fun invoke(
		chat: ChatInfo,
	): CallInfo.CalleeInfo = CallInfo.CalleeInfo(
		name = chat.chatTitle,
		avatartUri = chat.avatarUri
	)
}
