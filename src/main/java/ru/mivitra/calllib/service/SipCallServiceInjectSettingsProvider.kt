/*
 * Looks up SettingsProvider in Koin's root scope each time it is invoked; the callbacks object is
 * used solely to find the Koin instance.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider

class SipCallServiceInjectSettingsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> SettingsProvider {
    /**
     * Qualifier and parameters pass through unchanged from the constructor.
     */
    override fun invoke(): SettingsProvider = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = SettingsProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
