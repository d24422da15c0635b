/*
 * Assembles the message notification builder provider from eight dependencies resolved from the
 * Koin scope, so each must already be declared in the module graph. Three of them are decorators
 * that are told apart only by qualifier, not by requested type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor
import ru.mivitra.android.components.notifications.notification.message.MessageBuilderProvider
import ru.mivitra.android.components.notifications.notification.message.MessageChannelProvider
import ru.mivitra.android.components.notifications.notification.message.MessagePendingIntentProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object MessageBuilderProviderFactory : (Scope, DefinitionParameters) -> MessageBuilderProvider {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MessageBuilderProvider =
        MessageBuilderProvider(
            config = scope.get<PushConfig>(),
            intentProvider = scope.get<MessagePendingIntentProvider>(),
            channelProvider = scope.get<MessageChannelProvider>(),
            avatarInteractor = scope.get<AvatarInteractor>(),
            componentConfig = scope.get<NotificationsComponent.Config>(),
            privateDecorator = scope.get(named("PRIVATE")),
            goupDecorator = scope.get(named("GROUP")),
            cloudDecorator = scope.get(named("CLOUD"))
        )
}
