/*
 * Provides a PushnotifierManager through its no-argument constructor, so creating it needs nothing
 * else from the Koin container.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.definition.Definition
import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager

internal val pushnotifierManagerDefinition: Definition<PushnotifierManager> = {
	PushnotifierManager()
}
