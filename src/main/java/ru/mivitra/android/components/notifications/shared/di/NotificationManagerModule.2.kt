package ru.mivitra.android.components.notifications.shared.di

import org.koin.dsl.module

/**
 * Singles live as long as the Koin container, while factories build a fresh instance on every
 * lookup. Resolution is lazy, so listing order does not matter.
 */
val notificationManagerModule = module {
	single(definition = pushnotifierManagerDefinition)
	single(definition = notificationChannelManagerDefinition)
	factory(definition = channelInfoProviderDefinition)
	factory(definition = avatarInteractorDefinition)
	factory(definition = databaseInteractorDefinition)
	factory(definition = messageActionsInteractorDefinition)
	factory(definition = contactsAndChatsInteractorDefinition)
	factory(definition = chatsSyncInteractorDefinition)
	factory(definition = channelIdProviderDefinition)
	single(definition = contactBuilderProviderDefinition)
	single(definition = contactChannelProviderDefinition)
	single(definition = contactPendingIntentProviderDefinition)
	factory(definition = groupMessageNotificationDecoratorDefinition)
}
