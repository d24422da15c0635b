/*
 * Builds wrapper Chat objects with fixed ids and counters and a chosen list of member numbers. It
 * converts them with toApiChat for the account "79000000002" and checks which ApiChat variant
 * comes out. A private chat names the other member, and a group lists its members and admins
 * without the account. A chat that contradicts itself becomes Inconsistent, and one in state 2
 * becomes Deleted.
 */
package ru.mivitra.cmp.plib.core.features.chats

import android.app.Application
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mivitra.cmp.plib.api.chats.Chat as ApiChat
import ru.mivitra.cmp.plibwrapper.Chat
import ru.mivitra.cmp.plibwrapper.Number
import ru.mivitra.cmp.plibwrapper.NumberVector

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertersTest {

    /**
     * `private` picks chat_private 1 or 0. Each pair adds one Number with its msisdn and admin
     * flag, in the order given. The ids and counters are the same for every case, so the 42, 9, 5,
     * 2 and 3 expected below come from these fields.
     */
    private fun chat(private: Boolean, vararg numbers: Pair<String, Boolean>) = Chat().apply {
        chat_id = BigInteger.valueOf(42)
        hindex = BigInteger.valueOf(9)
        msg_index_last = BigInteger.valueOf(5)
        msgs_del = BigInteger.valueOf(2)
        not_viewed = 3
        mute = 1
        chat_private = if (private) 1 else 0
        name = "Team"
        owner = "79000000001"
        nums = NumberVector().apply {
            numbers.forEach { (num, admin) -> push_back(Number().also { it.num = num; it.admin = admin }) }
        }
    }

    @Test
    fun privateChatNamesTheOtherParty() {
        val result = chat(true, "79000000001" to false, "79000000002" to false).toApiChat("79000000002")

        // Mapping traced: chat_id 42 gives id, hindex 9 gives historyIndex, msg_index_last 5 gives
        // msgLastIndex, msgs_del 2 gives deletedCounter, not_viewed 3 gives unreadCounter, and
        // mute 1 gives true. Fields the builder never sets come out as 0 or null, and the partner
        // is the one number that differs from the account.
        assertEquals(
            ApiChat.Private(
                id = 42, historyIndex = 9, lastMessage = null, msgLastIndex = 5, msgStartIndex = 0,
                msgFirstUnreadIndex = 0, unreadCounter = 3, deletedCounter = 2, readCounter = 0,
                finalCounter = 0, state = ApiChat.State.Ok, deletedHindex = 0, readHindex = 0,
                finalHindex = 0, replaceHindex = 0, totalMsgCounter = 0, originalId = 0, mute = true,
                partnerMsisdn = "79000000001",
            ),
            result,
        )
    }

    @Test
    fun groupChatListsMembersWithoutTheAccount() {
        val result = chat(false, "79000000001" to true, "79000000002" to false, "79000000003" to false)
            .toApiChat("79000000002") as ApiChat.Group

        // The account number is dropped from the participants and the remaining order is kept.
        // Only the number flagged admin reaches adminsMsisdn.
        assertEquals(listOf("79000000001", "79000000003"), result.participantsMsisdn)
        assertEquals(listOf("79000000001"), result.adminsMsisdn)
        assertEquals("Team", result.name)
        assertEquals("79000000001", result.ownerMsisdn)
        // isLeft stays false because the account is among the chat's numbers.
        assertEquals(false, result.isLeft)
    }

    @Test
    fun chatsThatContradictThemselvesOrAreDeleted() {
        // The account is not listed, yet the chat does not say it left.
        assertTrue(chat(false, "79000000001" to false).toApiChat("79000000002") is ApiChat.Inconsistent)
        // A private chat needs exactly two numbers.
        assertTrue(chat(true, "79000000002" to false).toApiChat("79000000002") is ApiChat.Inconsistent)
        // The same two-number private chat that converted to Private in the first test becomes
        // Deleted once state is 2. Deleted keeps only the id and historyIndex.
        val deleted = chat(true, "79000000001" to false, "79000000002" to false).apply { state = 2 }
        assertEquals(ApiChat.Deleted(id = 42, historyIndex = 9), deleted.toApiChat("79000000002"))
    }
}
