package ru.mivitra.component.domain.interactor.message.helpers.rulemanager

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.component.domain.interactor.message.helpers.textsplit.TextSplitter

class DefaultMessageRuleManager(
    private val maxLengthOutgoingMessage: Int,
    private val textSplitter: TextSplitter
) : MessageRuleManager {

    /**
     * Split message by some rules and return controlled and valid list of messages
     * @param message target message to maybe split and schedule
     */
    override fun splitByRule(message: Message): List<Message> {
        // The null check runs first, so body!! in isValidLengthMessage never sees null.
        return if (message.noNeedToSplit()) listOf(message) else message.splitIntoMessages()
    }

    private fun Message.noNeedToSplit() = isEmptyMessage() || isValidLengthMessage()

    private fun Message.isEmptyMessage() = body == null

    private fun Message.isValidLengthMessage() = body!!.length <= maxLengthOutgoingMessage

    /**
     * Each part keeps the message's other fields. Trimming drops whitespace left at the cut
     * points.
     */
    private fun Message.splitIntoMessages(): List<Message> {
        val body = body ?: return emptyList()
        return textSplitter
            .split(body)
            .map { text -> copy(body = text.trim()) }
    }
}
