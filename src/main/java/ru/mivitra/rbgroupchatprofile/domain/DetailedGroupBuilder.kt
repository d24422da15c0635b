/*
 * Holds one ChatInfo so the other eight values can be supplied later in a single call that yields
 * an RbDetailedGroup. Those values are the participants, the permission and avatar flags, the
 * avatar key and the counts.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.rbgroupchatprofile.domain.model.RbDetailedGroup
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant

internal class DetailedGroupBuilder(private val group: ChatInfo) :
    (List<RbGroupParticipant>, Boolean, String, Int, Boolean, Boolean, Boolean, Int) -> RbDetailedGroup {
    override fun invoke(
        participants: List<RbGroupParticipant>,
        canAddParticipants: Boolean,
        avatarKey: String,
        commonCount: Int,
        hasAvatar: Boolean,
        canAttachFile: Boolean,
        officiallyBlocked: Boolean,
        adminCount: Int,
    ): RbDetailedGroup {
        // The argument order must match the interactor helper's parameter list exactly. Several
        // arguments share the Boolean or Int type, so a swapped pair would still compile.
        return RbGroupProfileInteractor.`getGroupDetails$collectDetails`(
            group,
            participants,
            canAddParticipants,
            avatarKey,
            commonCount,
            hasAvatar,
            canAttachFile,
            officiallyBlocked,
            adminCount,
        )
    }
}
