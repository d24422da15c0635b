/*
 * Builds an AvatarInteractor inside a Koin scope, using the Android application as its context and
 * resolving the file manager, contacts provider and chat info provider by type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor

internal val avatarInteractorDefinition: Definition<AvatarInteractor> = {
    AvatarInteractor(
        context = androidApplication(),
        fileManager = get(),
        contactsProvider = get(),
        chatInfoProvider = get(),
    )
}
