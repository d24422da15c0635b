/*
 * Supplies the constant Int 8 to Koin on every call, and ignores scope and parameters.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LengthNotificationIdDefinition : Function2<Scope, DefinitionParameters, Int> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): Int = 8
}
