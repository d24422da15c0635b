package ru.mivitra.component.domain.interactor.message.helpers.rulemanager

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/**
 * Implementations return the message alone in a list when no split is needed.
 */
interface MessageRuleManager {
    /**
     * Returns list of messages or single no manual split needed
     */
    fun splitByRule(message: Message): List<Message>
}
