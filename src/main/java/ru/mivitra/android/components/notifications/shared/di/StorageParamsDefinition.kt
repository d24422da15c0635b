/*
 * Supplies PushnotifierStorageParams with logDir fixed to "log_push2.csv". Scope and parameters
 * are not used, so it needs no other definition.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.models.PushnotifierStorageParams

internal object StorageParamsDefinition : Function2<Scope, DefinitionParameters, PushnotifierStorageParams>  {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PushnotifierStorageParams = PushnotifierStorageParams(logDir = "log_push2.csv")
}
