/*
 * Creates a DatabaseInteractor whose one positional constructor argument Koin resolves from the
 * declared parameter type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.interactors.DatabaseInteractor

internal val databaseInteractorDefinition: Definition<DatabaseInteractor> = {
    DatabaseInteractor(
        get()
    )
}
