/*
 * Resolves ChatInfoProvider from the root Koin scope each time the function is invoked; the
 * ComponentCallbacks argument serves only to reach the Koin instance.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

class SipCallServiceInjectChatInfoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ChatInfoProvider {
    /**
     * Repeated calls yield one shared object only if the definition is a single.
     */
    override fun invoke(): ChatInfoProvider = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = ChatInfoProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
