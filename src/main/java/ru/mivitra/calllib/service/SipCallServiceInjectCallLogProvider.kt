/*
 * Lazily resolves CallLogProvider: nothing is looked up when the object is built, only when invoke
 * runs against the root scope of the Koin instance reached through the callbacks.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider

class SipCallServiceInjectCallLogProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CallLogProvider {
    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke(): CallLogProvider = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = CallLogProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
