/*
 * Builds the missed SIP channel provider on top of the general channel provider and the message
 * channel provider. As a result, missed call channels rely on the message channel wiring as well.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.notification.message.MessageChannelProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipChannelProvider

internal object MissedSipChannelProviderFactory :
    (Scope, DefinitionParameters) -> MissedSipChannelProvider {

    /**
     * Both lookups are by type only. When MessageChannelProvider comes from
     * MessageChannelProviderFactory, this also requires a ChatInfoProvider binding, even for
     * missed call notifications.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MissedSipChannelProvider =
        MissedSipChannelProvider(
            channelProvider = scope.get<ChannelProvider>(),
            messageChannelProvider = scope.get<MessageChannelProvider>()
        )
}
