/*
 * Splits messages with DefaultMessageRuleManager and a sentence-boundary splitter, both limited to
 * 100 characters. Long text must break at sentence ends into parts that fit and rejoin with single
 * spaces. A short or bodiless message must come back unchanged as a one-element list.
 */
package ru.mivitra.component.domain.interactor.message.helpers.rulemanager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.message.helpers.textsplit.TextSplitterBySentenceBoundary

class DefaultMessageRuleManagerTest {

    private val maxLength = 100
    private val rules = DefaultMessageRuleManager(maxLength, TextSplitterBySentenceBoundary(maxLength))

    private fun message(body: String?) = Message(chatId = 5, senderUserMsisdn = "992900000001", body = body)

    @Test
    fun aLongMessageIsCutAtSentenceEndsIntoPartsThatFit() {
        // Builds "Sentence1. Sentence2. … Sentence30.": 9 sentences of 10 characters, 21 of 11 and
        // 29 spaces, 350 characters in all, well over the limit.
        val text = (1..30).joinToString(" ") { "Sentence$it." }

        val parts = rules.splitByRule(message(text))

        assertTrue(parts.size > 1)
        // Every part must fit the limit, end on a sentence's full stop, and keep the chat id of
        // the original.
        assertTrue(parts.all { it.body!!.length <= maxLength && it.body!!.endsWith(".") && it.chatId == 5L })
        // Rejoining with one space rebuilds the exact text, so the split removes only the single
        // spaces between sentences.
        assertEquals(text, parts.joinToString(" ") { it.body!! })
    }

    @Test
    fun aSentenceEndRightAtTheLimitStillGivesPartsThatFit() {
        // The first sentence, full stop included, is 101 characters, so its end falls one past the
        // limit and it cannot fit whole into one part.
        val text = "a".repeat(maxLength) + ". Next sentence."

        val parts = rules.splitByRule(message(text))

        assertTrue(parts.all { it.body!!.length <= maxLength })
    }

    @Test
    fun aMessageThatFitsOrHasNoTextIsSentAsItIs() {
        val short = message("Hello.")
        val empty = message(null)

        // Both come back as a list holding a message equal to the input.
        assertEquals(listOf(short), rules.splitByRule(short))
        assertEquals(listOf(empty), rules.splitByRule(empty))
    }
}
