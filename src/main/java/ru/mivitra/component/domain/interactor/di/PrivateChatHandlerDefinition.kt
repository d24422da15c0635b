/*
 * Builds a PrivateChatHandler for Koin from four scope lookups: the chat info provider, the
 * contacts provider, the chat interactor and the notification settings utilities.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.handlers.PrivateChatHandler
import ru.mivitra.torronor.lib.android.utils.settings.NotificationSettingsUtils

internal object PrivateChatHandlerDefinition : Function2<Scope, DefinitionParameters,
    PrivateChatHandler> {
  /**
   * Arguments are resolved in order with no qualifier or parameters, and a missing definition for
   * any of them makes Koin throw before the handler is constructed.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): PrivateChatHandler =
      PrivateChatHandler(
    scope.get(
      ChatInfoProvider::class, null, null
    ),
    scope.get(
      ContactsProvider::class, null, null
    ),
    scope.get(
      ChatInteractor::class, null, null
    ),
    scope.get<NotificationSettingsUtils>(
      NotificationSettingsUtils::class, null, null
    ),
  )
}
