/*
 * Resolves ChatDelegates from the Koin root scope, reaching Koin through the given
 * ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class ChatDelegatesInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.torronor.domain.services.chats.core.ChatDelegates {
    override fun invoke(): ru.mivitra.torronor.domain.services.chats.core.ChatDelegates {
        // Qualifier and parameters are passed through unchanged, so the qualifier chooses between
        // definitions of the same type and Koin throws if none matches.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.torronor.domain.services.chats.core.ChatDelegates::class,
            qualifier,
            parameters
        )
    }
}
