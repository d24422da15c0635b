/*
 * Supplies a PushnotifierNotificationChannelManager through its no-argument constructor, so
 * registering it does not depend on any other definition in this package.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.shared.external.PushnotifierNotificationChannelManager

internal val notificationChannelManagerDefinition: Definition<PushnotifierNotificationChannelManager> = {
	PushnotifierNotificationChannelManager()
}
