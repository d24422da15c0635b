/*
 * Creates a ChannelIdProvider for Koin, resolving its hIndexProvider argument by type from the
 * container when the definition runs.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.channel.ChannelIdProvider

internal val channelIdProviderDefinition: Definition<ChannelIdProvider> = {
    ChannelIdProvider(
        hIndexProvider = get(),
    )
}
