/*
 * Koin definition that builds SyncChatBotInteractor from four dependencies resolved in the scope:
 * the backend registrar and chat services, plus the settings and chat info providers.
 */
package ru.mivitra.torronor.appbase.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.torronor.appbase.interactors.SyncChatBotInteractor

internal object SyncChatBotInteractorDefinition : (Scope, DefinitionParameters) -> SyncChatBotInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncChatBotInteractor {
        // The explicit type argument on each get() picks the dependency. The argument order is
        // registrar service, settings, chat info, chat service, and it must follow the
        // constructor.
        return SyncChatBotInteractor(
            scope.get<TorronorBackend.RegistrarService>(),
            scope.get<SettingsProvider>(),
            scope.get<ChatInfoProvider>(),
            scope.get<TorronorBackend.ChatService>()
        )
    }
}
