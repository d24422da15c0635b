/*
 * Creates a ContactChannelProvider, passing its single constructor argument by position and
 * letting Koin resolve it from the parameter's declared type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.notification.contact.ContactChannelProvider

internal val contactChannelProviderDefinition: Definition<ContactChannelProvider> = {
    ContactChannelProvider(get())
}
