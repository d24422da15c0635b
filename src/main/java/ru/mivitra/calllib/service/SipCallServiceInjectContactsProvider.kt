/*
 * Defers ContactsProvider resolution until invoke, then fetches it from the root scope of the Koin
 * instance tied to the given ComponentCallbacks.
 */
package ru.mivitra.calllib.service

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider

class SipCallServiceInjectContactsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?,
) : () -> ContactsProvider {
    /**
     * Fails with a Koin exception if no matching definition is registered.
     */
    override fun invoke(): ContactsProvider = callbacks.getKoin().scopeRegistry.rootScope
        .get(
            clazz = ContactsProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    
}
