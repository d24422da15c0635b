/*
 * Builds a ContactPendingIntentProvider from the Android application and a config resolved from
 * the container; androidApplication() throws if Koin was started without an Android application.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.notification.contact.ContactPendingIntentProvider

internal val contactPendingIntentProviderDefinition: Definition<ContactPendingIntentProvider> = {
    ContactPendingIntentProvider(
        context = androidApplication(),
        config = get(),
    )
}
