/*
 * Returns a new list ordered by displayName in ascending order. Because sortedBy is stable,
 * participants with equal names keep their input order.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant

internal object SortedParticipants : (List<RbGroupParticipant>) -> List<RbGroupParticipant> {
    override fun invoke(it: List<RbGroupParticipant>): List<RbGroupParticipant> {
        return it.sortedBy { participant -> participant.displayName }
    }
}
