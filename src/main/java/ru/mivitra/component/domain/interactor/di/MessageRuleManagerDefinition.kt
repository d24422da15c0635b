/*
 * Builds the message rule manager for Koin from a length limit and a text splitter.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import ru.mivitra.component.domain.interactor.message.helpers.rulemanager.DefaultMessageRuleManager
import ru.mivitra.component.domain.interactor.message.helpers.rulemanager.MessageRuleManager

/**
 * The limit is the Int named MaxLengthOutgoingMessage, which TextSplitterDefinition also reads.
 */
internal val MessageRuleManagerDefinition: Definition<MessageRuleManager> = {
    DefaultMessageRuleManager(
        maxLengthOutgoingMessage = get<Int>(named("MaxLengthOutgoingMessage")),
        textSplitter = get(),
    )
}
