/*
 * Assembles the builder provider for missed SIP call notifications from seven scope dependencies.
 * These are the config, the missed SIP pending intent, callback and channel providers, the avatar
 * and contacts-and-chats interactors, and the component config. The three missed SIP providers are
 * the types that the neighbouring MissedSip factories in this package construct.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipBuilderProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipCallbackProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipChannelProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipPendingIntentProvider
import ru.mivitra.android.components.notifications.shared.models.PushConfig

internal object MissedSipBuilderProviderFactory :
    (Scope, DefinitionParameters) -> MissedSipBuilderProvider {

    /**
     * Kotlin evaluates these arguments in order, so the first unbound type throws and stops the
     * rest. NotificationsComponent.Config is the same type MessageBuilderProviderFactory passes as
     * componentConfig.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MissedSipBuilderProvider =
        MissedSipBuilderProvider(
            config = scope.get<PushConfig>(),
            pendingIntentProvider = scope.get<MissedSipPendingIntentProvider>(),
            callbackProvider = scope.get<MissedSipCallbackProvider>(),
            channelProvider = scope.get<MissedSipChannelProvider>(),
            avatarInteractor = scope.get<AvatarInteractor>(),
            contactsAndChatsInteractor = scope.get<ContactsAndChatsInteractor>(),
            notificationsConfig = scope.get<NotificationsComponent.Config>()
        )
}
