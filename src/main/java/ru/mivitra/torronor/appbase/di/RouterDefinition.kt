/*
 * Koin definition that wraps a caller-supplied NavHostActivity in a new Router instead of
 * resolving anything from the scope.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.shared.android.router.NavHostActivity
import ru.mivitra.shared.android.router.Router

internal object RouterDefinition : (Scope, DefinitionParameters) -> Router {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Router {
        // Callers must pass the activity as the first definition parameter when requesting a
        // Router.
        val activity: NavHostActivity = parameters.elementAt(0, NavHostActivity::class)
        return Router(activity)
    }

}
