/*
 * Tests whether a ChatInfoExtendedDto list is empty, so zero elements give true.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfoExtendedDto

internal object IsEmptyList : (List<ChatInfoExtendedDto>) -> Boolean {
    override fun invoke(it: List<ChatInfoExtendedDto>): Boolean {
        return it.isEmpty()
    }
}
