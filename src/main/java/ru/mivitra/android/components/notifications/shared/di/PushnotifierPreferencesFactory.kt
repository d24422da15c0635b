/*
 * Creates the push notifier preferences from the application; no other dependency or parameter is
 * read.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences

internal object PushnotifierPreferencesFactory :
    (Scope, DefinitionParameters) -> PushnotifierPreferences {

    /**
     * androidApplication() means Koin must have been started with an Application, not just a
     * Context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PushnotifierPreferences =
        PushnotifierPreferences(
            context = scope.androidApplication()
        )
}
