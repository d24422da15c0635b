/*
 * Assembles a ContactBuilderProvider from six dependencies resolved by type through Koin's get();
 * named arguments keep each value bound to the right parameter even if the constructor's parameter
 * order changes.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.notification.contact.ContactBuilderProvider

internal val contactBuilderProviderDefinition: Definition<ContactBuilderProvider> = {
    ContactBuilderProvider(
        config = get(),
        pendingIntentProvider = get(),
        channelProvider = get(),
        avatarInteractor = get(),
        contactInteractor = get(),
        notificationsConfig = get(),
    )
}
