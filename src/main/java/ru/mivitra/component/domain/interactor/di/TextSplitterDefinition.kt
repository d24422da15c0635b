/*
 * Binds TextSplitter in Koin to the sentence-boundary splitter, sized by the outgoing message
 * length limit.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import ru.mivitra.component.domain.interactor.message.helpers.textsplit.TextSplitter
import ru.mivitra.component.domain.interactor.message.helpers.textsplit.TextSplitterBySentenceBoundary

/**
 * The limit comes from the MaxLengthOutgoingMessage qualifier, which MessageRuleManagerDefinition
 * also reads.
 */
internal val TextSplitterDefinition: Definition<TextSplitter> = {
    TextSplitterBySentenceBoundary(
        maxLengthOutgoingMessage = get(named("MaxLengthOutgoingMessage")),
    )
}
