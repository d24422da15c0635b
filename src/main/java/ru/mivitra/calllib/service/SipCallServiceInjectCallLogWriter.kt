/*
 * Provides CallLogWriter on demand from Koin's root scope, passing through the qualifier and
 * parameters given at construction.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.calllib.calllog.CallLogWriter

class SipCallServiceInjectCallLogWriter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> CallLogWriter {
    /**
     * Each call repeats the lookup; whether the instance is shared depends on how the definition
     * was declared.
     */
    override fun invoke(): CallLogWriter = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = CallLogWriter::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
