/*
 * Copies the chat's participant numbers into a new ArraySet and adds the given ones, so duplicates
 * collapse. It throws if participantsMsisdn is null.
 */
package ru.mivitra.rbgroupchatprofile.domain

import androidx.collection.ArraySet

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo

internal class MergeParticipants(private val chatInfo: ChatInfo) : (List<String>) -> ArraySet<String> {
    override fun invoke(msisdns: List<String>): ArraySet<String> {
        return ArraySet<String>(chatInfo.participantsMsisdn!!).apply { addAll(msisdns) }
    }
}
