/*
 * Supplies a ChatsSyncInteractor to Koin, resolving its userSessionProvider and plibRegistration
 * dependencies from the container only when this definition is invoked.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.interactors.ChatsSyncInteractor

internal val chatsSyncInteractorDefinition: Definition<ChatsSyncInteractor> = {
    ChatsSyncInteractor(
        userSessionProvider = get(),
        plibRegistration = get(),
    )
}
