/*
 * Resolves SocketCachedResolver from the root Koin scope when invoked, using the qualifier and
 * parameters lambda supplied to the constructor.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.dns.SocketCachedResolver

class SipCallServiceInjectSocketCachedResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SocketCachedResolver {
    /**
     * Any Android component scope attached to the callbacks is ignored; only rootScope is
     * searched.
     */
    override fun invoke(): SocketCachedResolver = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = SocketCachedResolver::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
