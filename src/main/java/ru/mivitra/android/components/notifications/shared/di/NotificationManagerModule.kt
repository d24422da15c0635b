/*
 * Registers the notification component's bindings in a Koin module, so consumers can get managers,
 * settings gateways, interactors, notification providers, storage and configuration by type. Each
 * binding hands its construction to a definition value. Koin calls that definition lazily the
 * first time the type is requested, so the order of declarations here does not fix the order of
 * construction. Single bindings are shared for the lifetime of the Koin container, while factory
 * bindings give each caller a fresh instance. Types bound more than once are told apart by string
 * qualifiers, which callers must repeat exactly when resolving them.
 */
package ru.mivitra.android.components.notifications.shared.di

import ru.mivitra.android.components.notifications.NotificationInitManager
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.channel.ChannelIdProvider
import ru.mivitra.android.components.notifications.channel.ChannelInfoProvider
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.group.GroupManager
import ru.mivitra.android.components.notifications.interactors.AvatarInteractor
import ru.mivitra.android.components.notifications.interactors.ChatsSyncInteractor
import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.interactors.DatabaseInteractor
import ru.mivitra.android.components.notifications.interactors.MessageActionsInteractor
import ru.mivitra.android.components.notifications.notification.contact.ContactBuilderProvider
import ru.mivitra.android.components.notifications.notification.contact.ContactChannelProvider
import ru.mivitra.android.components.notifications.notification.contact.ContactPendingIntentProvider
import ru.mivitra.android.components.notifications.notification.message.MessageBuilderProvider
import ru.mivitra.android.components.notifications.notification.message.MessageChannelProvider
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator
import ru.mivitra.android.components.notifications.notification.message.MessagePendingIntentProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipBuilderProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipCallbackProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipChannelProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipPendingIntentProvider
import ru.mivitra.android.components.notifications.shared.data.csv.CsvController
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences
import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager
import ru.mivitra.android.components.notifications.shared.external.PushnotifierMonitor
import ru.mivitra.android.components.notifications.shared.external.PushnotifierNotificationChannelManager
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.components.notifications.shared.models.PushnotifierStorageParams
import ru.mivitra.android.components.notifications.shared.utils.LoggerRemoteMessage
import ru.mivitra.notificationssettings.domain.NotificationsSettingsCustomChannelsGateway
import ru.mivitra.notificationssettings.domain.NotificationsSettingsGeneralChannelsGateway
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module only declares bindings. It has no effect until it is loaded into a Koin container,
 * and requesting any of these types before that does not resolve.
 */
val notificationManagerModule =
    module {

        // Managers
        single<PushnotifierManager>(definition = pushnotifierManagerDefinition)
        // Singletons hold one instance per Koin container, so any state these managers and
        // gateways keep is shared by every component that injects them.
        single<PushnotifierNotificationChannelManager>(definition = notificationChannelManagerDefinition)
        single<NotificationsSettingsGeneralChannelsGateway>(definition = NotificationsSettingsGeneralChannelsGatewayFactory)
        single<NotificationsSettingsCustomChannelsGateway>(definition = CustomChannelsGatewayDefinition)
        single<PushnotifierMonitor>(definition = MonitorDefinition)
        single<NotificationProvider>(definition = NotificationProviderDefinition)
        single<NotificationInitManager>(definition = InitManagerDefinition)
        single<ChannelProvider>(definition = ChannelProviderDefinition)
        single<GroupManager>(definition = GroupManagerDefinition)

        // Factory bindings build a new object on every injection or get call, so these interactors
        // and providers cannot carry state from one caller to another.
        factory<ChannelInfoProvider>(definition = channelInfoProviderDefinition)

        factory<AvatarInteractor>(definition = avatarInteractorDefinition)

        factory<DatabaseInteractor>(definition = databaseInteractorDefinition)

        factory<MessageActionsInteractor>(definition = messageActionsInteractorDefinition)

        factory<ContactsAndChatsInteractor>(definition = contactsAndChatsInteractorDefinition)

        factory<ChatsSyncInteractor>(definition = chatsSyncInteractorDefinition)

        factory<ChannelIdProvider>(definition = channelIdProviderDefinition)

        // Providers
        single<ContactBuilderProvider>(definition = contactBuilderProviderDefinition)
        single<ContactChannelProvider>(definition = contactChannelProviderDefinition)
        single<ContactPendingIntentProvider>(definition = contactPendingIntentProviderDefinition)

        // Koin keys definitions by class and qualifier, and the star-projected type argument plays
        // no part in that key. The three decorator bindings therefore differ only by their names,
        // and resolving MessageNotificationDecorator without one of these qualifiers matches none
        // of them.
        factory<MessageNotificationDecorator<*>>(named("GROUP"), definition = groupMessageNotificationDecoratorDefinition)

        factory<MessageNotificationDecorator<*>>(named("PRIVATE"), definition = PrivateMessageDecoratorFactory)

        // The GROUP, PRIVATE and CLOUD decorators are rebuilt on each request, unlike the message
        // builder, channel and pending intent providers below, which are shared singletons.
        factory<MessageNotificationDecorator<*>>(named("CLOUD"), definition = CloudMessageDecoratorFactory)

        single<MessageBuilderProvider>(definition = MessageBuilderProviderFactory)

        single<MessageChannelProvider>(definition = MessageChannelProviderFactory)

        single<MessagePendingIntentProvider>(definition = MessagePendingIntentProviderFactory)

        single<MissedSipBuilderProvider>(definition = MissedSipBuilderProviderFactory)
        single<MissedSipCallbackProvider>(definition = MissedSipCallbackProviderFactory)
        single<MissedSipChannelProvider>(definition = MissedSipChannelProviderFactory)
        single<MissedSipPendingIntentProvider>(definition = MissedSipPendingIntentProviderFactory)

        // The preferences, CSV controller and logger are each created once on first use and then
        // reused by every component that injects them.
        single<PushnotifierPreferences>(definition = PushnotifierPreferencesFactory)
        single<CsvController>(definition = CsvControllerFactory)
        single<LoggerRemoteMessage>(definition = LoggerRemoteMessageProvider)

        // Both Int bindings share the same type key, so the LengthNotificationId and
        // DefaultNotificationId qualifiers are what keep them apart. A plain get of Int matches
        // neither.
        single<Int>(named("LengthNotificationId"), definition = LengthNotificationIdDefinition)
        single<Int>(named("DefaultNotificationId"), definition = DefaultNotificationIdDefinition)
        // The storage parameters and push configuration are computed once by their definitions on
        // first request and then reused for the life of the container.
        single<PushnotifierStorageParams>(definition = StorageParamsDefinition)

        single<PushConfig>(definition = PushConfigDefinition)
    }
