/*
 * Assembles a NotificationInitManager from three other definitions in scope: GroupManager,
 * ChannelProvider and PushnotifierPreferences. This package also has definition objects that build
 * GroupManager and ChannelProvider, and each of those needs PushConfig.
 */
package ru.mivitra.android.components.notifications.shared.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.components.notifications.NotificationInitManager
import ru.mivitra.android.components.notifications.channel.ChannelProvider
import ru.mivitra.android.components.notifications.group.GroupManager
import ru.mivitra.android.components.notifications.shared.data.preferences.PushnotifierPreferences

internal object InitManagerDefinition :
    Function2<Scope, DefinitionParameters, NotificationInitManager> {
    /**
     * Each get() throws if its type is unbound. Resolution runs in argument order, starting with
     * GroupManager.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): NotificationInitManager = NotificationInitManager(
        groupManager = scope.get<GroupManager>(),
        channelProvider = scope.get<ChannelProvider>(),
        preferences = scope.get<PushnotifierPreferences>()
    )
}
