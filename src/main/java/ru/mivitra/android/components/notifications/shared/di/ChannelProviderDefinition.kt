/*
 * Builds a ChannelProvider for Koin from the Android context and four definitions already in
 * scope: the push config, the channel info provider, the notifications config and the SIP call
 * config.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.channel.ChannelInfoProvider
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.calllib.di.SipCallComponent

internal object ChannelProviderDefinition :
    Function2<Scope, DefinitionParameters, ChannelProvider> {
    /**
     * Each get() throws if its type has no definition, and androidContext() throws if Koin has no
     * Android context. Arguments resolve in order, so the first missing one is the one that fails.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): ChannelProvider = ChannelProvider(
        context = scope.androidContext(),
        config = scope.get<PushConfig>(),
        channelInfoProvider = scope.get<ChannelInfoProvider>(),
        notificationsConfig = scope.get<NotificationsComponent.Config>(),
        ringtoneConfig = scope.get<SipCallComponent.Config>()
    )
}
