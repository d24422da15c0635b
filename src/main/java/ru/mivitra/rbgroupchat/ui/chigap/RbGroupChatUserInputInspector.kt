/*
 * Validates the group chat creation state for the base UserInputErrorInspector, which asks
 * hasError about each RbGroupChatUserInputError value. Each value maps to exactly one check on the
 * state: a blank chat name, an empty participant list, or a participant count that has reached the
 * configured maximum.
 */
package ru.mivitra.rbgroupchat.ui.chigap

import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatState
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError.CHATNAME_EMTPY
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError.PARTICIPANTS_EMPTY
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError.TOO_MANY_CONTACTS
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent
import ru.mivitra.shared.android.mvi.rx.UserInputErrorInspector

class RbGroupChatUserInputInspector(
    private val config: RbContactProfileComponent.Config
) : UserInputErrorInspector<RbGroupChatState, RbGroupChatUserInputError>(RbGroupChatUserInputError::class) {

    override fun hasError(state: RbGroupChatState, errorType: RbGroupChatUserInputError): Boolean {
        return when (errorType) {
            CHATNAME_EMTPY -> hasEmptyName(state)
            PARTICIPANTS_EMPTY -> hasEmptyParticipants(state)
            TOO_MANY_CONTACTS -> hasTooManyContacts(state)
        }
    }

    /**
     * isBlank makes a name of only spaces count as empty too.
     */
    private fun hasEmptyName(state: RbGroupChatState): Boolean =
        state.chatName.isBlank()

    private fun hasEmptyParticipants(state: RbGroupChatState): Boolean =
        state.participants.isEmpty()

    /**
     * The comparison is >=, so reaching the limit already fails: with maxParticipants 10, ten
     * participants report TOO_MANY_CONTACTS. The view model keeps the owner out of participants,
     * so the owner is not counted here.
     */
    private fun hasTooManyContacts(state: RbGroupChatState): Boolean =
        (state.participants.size >= config.maxParticipants)
}
