/*
 * Resolves MessageParser from the Koin root scope, reaching Koin through the given
 * ComponentCallbacks.
 */
package ru.mivitra.feature.chat.chat

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin

class MessageParserInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)?
) : () -> ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser {
    override fun invoke(): ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser {
        // Each call asks Koin again, so whether the same parser instance comes back depends on its
        // definition; a null parameters lambda means no parameters are passed.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            ru.mivitra.torronor.lib.android.mentions.utils.parser.parser.MessageParser::class,
            qualifier,
            parameters
        )
    }
}
