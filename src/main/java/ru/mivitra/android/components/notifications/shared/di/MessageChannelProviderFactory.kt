/*
 * Builds the message channel provider from the general channel provider and the chat info
 * provider, both resolved by type; the definition parameters are unused.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.notification.message.MessageChannelProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

internal object MessageChannelProviderFactory : (Scope, DefinitionParameters) -> MessageChannelProvider {

    /**
     * MissedSipChannelProviderFactory also asks the scope for MessageChannelProvider, so missed
     * call channels depend on this definition being registered too.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessageChannelProvider =
        MessageChannelProvider(
            channelProvider = scope.get<ChannelProvider>(),
            chatInfoProvider = scope.get<ChatInfoProvider>()
        )
}
