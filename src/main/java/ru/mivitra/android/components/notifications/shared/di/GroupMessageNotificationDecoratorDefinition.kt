/*
 * Supplies a GroupMessageNotificationDecorator, built from the Android context and one further
 * dependency that Koin resolves by type.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.notification.decorators.GroupMessageNotificationDecorator
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.shared.models.DataPush

/**
 * The declared type is the generic decorator interface rather than the concrete class, so lookups
 * for MessageNotificationDecorator<DataPush.MessageDataPush> get this group implementation.
 */
internal val groupMessageNotificationDecoratorDefinition: Definition<MessageNotificationDecorator<DataPush.MessageDataPush>> = {
    GroupMessageNotificationDecorator(
        androidContext(),
        get(),
    )
}
