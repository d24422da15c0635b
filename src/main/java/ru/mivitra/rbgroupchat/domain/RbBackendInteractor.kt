/*
 * Creates a group chat from a name and participant phone numbers, emitting a Long.
 */
package ru.mivitra.rbgroupchat.domain

import io.reactivex.Single

interface RbBackendInteractor {

    fun chatCreateGroup(
        name: String,
        participantsMsisdn: List<String>
    ): Single<Long>
}
