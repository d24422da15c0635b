/*
 * Builds the decorator that shapes notifications for cloud message pushes. It acts as a Koin
 * definition function that ignores its parameters and takes only the Android context from the
 * scope.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.notification.decorators.CloudMessageNotificationDecorator
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.shared.models.DataPush

internal object CloudMessageDecoratorFactory :
    (Scope, DefinitionParameters) -> MessageNotificationDecorator<DataPush.CloudMessagePush> {

    /**
     * scope.androidContext() fails when the Koin setup registered no Android context, so this
     * definition can only resolve after that registration.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MessageNotificationDecorator<DataPush.CloudMessagePush> =
        CloudMessageNotificationDecorator(context = scope.androidContext())
}
