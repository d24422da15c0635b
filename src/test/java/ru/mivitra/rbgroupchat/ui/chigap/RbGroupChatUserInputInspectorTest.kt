/*
 * Checks the group-chat input inspector against a config with maxParticipants = 3. Each case
 * builds a state from a chat name and a number of generated contacts, inspects it, and compares
 * the error list it returns.
 */
package ru.mivitra.rbgroupchat.ui.chigap

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatState
import ru.mivitra.rbgroupchat.ui.chigap.mvi.RbGroupChatUserInputError
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent

class RbGroupChatUserInputInspectorTest {

    /**
     * With a limit of 3, three participants already count as too many, as the last assertion
     * shows.
     */
    private val inspector = RbGroupChatUserInputInspector(RbContactProfileComponent.Config(maxParticipants = 3))

    /**
     * Each contact takes its id, number and name from its index, so a count of 2 gives ids 1 and 2
     * and numbers +79001 and +79002.
     */
    private fun contacts(count: Int) = (1..count).map { ContactsItemModel(id = it.toLong(), msisdn = "+7900$it", displayName = "C$it") }

    /**
     * blockingGet waits for the inspector's result, so each assertion sees the finished error
     * list.
     */
    private fun errors(name: String, participants: Int) =
        inspector.inspect(RbGroupChatState(chatName = name, participants = contacts(participants))).blockingGet()

    @Test
    fun aGroupNeedsANameAndParticipantsBelowTheLimit() {
        assertEquals(emptyList<RbGroupChatUserInputError>(), errors("Team", 2))
        // A name of only spaces counts as empty, and both errors come back in this order.
        assertEquals(
            listOf(RbGroupChatUserInputError.CHATNAME_EMTPY, RbGroupChatUserInputError.PARTICIPANTS_EMPTY),
            errors("  ", 0)
        )
        assertEquals(listOf(RbGroupChatUserInputError.TOO_MANY_CONTACTS), errors("Team", 3))
    }
}
