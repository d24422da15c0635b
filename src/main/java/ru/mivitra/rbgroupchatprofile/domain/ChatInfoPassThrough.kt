/*
 * Returns the given ChatInfo unchanged. The status map, from string keys to a ComboStatus and an
 * optional Int, has no effect on the result.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

internal object ChatInfoPassThrough : (ChatInfo, Map<String, Pair<ComboStatus, Int?>>) -> ChatInfo {
    override fun invoke(chatInfo: ChatInfo, statuses: Map<String, Pair<ComboStatus, Int?>>): ChatInfo {
        return chatInfo
    }
}
