/*
 * Row model for a chat matched by its participants, carrying their msisdn list and the owner's
 * msisdn, with the CHAT_WITH_PARTICIPANTS ordinal as its view type.
 */
package ru.mivitra.feature.search.search.item

data class ResultChatParticipantsModel(
    val id: Long,
    val title: String,
    val avatarUri: String?,
    val participantsMsisdn: List<String>?,
    val ownerMsisdn: String?
) : ResultItemModel {

    override fun getViewTypeId(): Int {
        return ViewType.CHAT_WITH_PARTICIPANTS.ordinal
    }
}
