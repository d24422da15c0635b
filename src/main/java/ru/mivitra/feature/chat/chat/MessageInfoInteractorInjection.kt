/*
 * Resolves MessageInfoInteractor from the Koin root scope, reaching Koin through the given
 * ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class MessageInfoInteractorInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.feature.chat.domain.message.MessageInfoInteractor {
    override fun invoke(): ru.mivitra.feature.chat.domain.message.MessageInfoInteractor {
        // Qualifier and parameters are passed through unchanged, so the qualifier chooses between
        // definitions of the same type and Koin throws if none matches.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.feature.chat.domain.message.MessageInfoInteractor::class,
            qualifier,
            parameters
        )
    }
}
