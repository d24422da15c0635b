/*
 * Builds a GroupManager from the Android context and the PushConfig definition in scope.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.group.GroupManager
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object GroupManagerDefinition : Function2<Scope, DefinitionParameters, GroupManager> {
    /**
     * Throws if Koin has no Android context or no PushConfig definition. The context is resolved
     * first.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GroupManager = GroupManager(
        context = scope.androidContext(),
        config = scope.get<PushConfig>()
    )
}
