/*
 * Supplies a PushnotifierMonitor built with no arguments. Scope and params are ignored, so
 * resolving it needs no other definition.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor

internal object MonitorDefinition : Function2<Scope, DefinitionParameters, PushnotifierMonitor>  {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PushnotifierMonitor = PushnotifierMonitor()
}
