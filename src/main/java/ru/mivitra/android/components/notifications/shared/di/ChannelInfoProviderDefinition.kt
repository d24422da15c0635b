/*
 * Creates a ChannelInfoProvider from four dependencies resolved by type, one of them a
 * ChannelIdProvider; each get() fails at creation time if Koin has no definition for that type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.channel.ChannelInfoProvider

internal val channelInfoProviderDefinition: Definition<ChannelInfoProvider> = {
    ChannelInfoProvider(
        config = get(),
        contactsProvider = get(),
        chatInfoProvider = get(),
        channelIdProvider = get(),
    )
}
