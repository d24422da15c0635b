/*
 * Builds the decorator applied to private message notifications, typed for
 * DataPush.MessageDataPush rather than the CloudMessagePush used by the cloud decorator. It
 * combines the Android context with the contacts-and-chats interactor, which
 * MissedSipBuilderProviderFactory also resolves.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.notification.decorators.PrivateMessageNotificationDecorator
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.shared.models.DataPush

internal object PrivateMessageDecoratorFactory :
    (Scope, DefinitionParameters) -> MessageNotificationDecorator<DataPush.MessageDataPush> {

    /**
     * Uses androidContext(), so any registered Context is enough here, whereas the missed SIP
     * factories require an Application.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MessageNotificationDecorator<DataPush.MessageDataPush> =
        PrivateMessageNotificationDecorator(
            context = scope.androidContext(),
            contactInteractor = scope.get<ContactsAndChatsInteractor>()
        )
}
