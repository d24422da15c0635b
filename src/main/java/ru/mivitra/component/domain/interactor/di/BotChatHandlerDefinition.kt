/*
 * Builds a BotChatHandler for Koin by resolving its chat info provider, chat interactor and bot
 * config from the given scope; Koin throws if any of these types has no definition.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.handlers.BotChatHandler
import ru.mivitra.torronor.shared.android.bot.config.BotConfig

internal object BotChatHandlerDefinition : Function2<Scope, DefinitionParameters, BotChatHandler> {
  /**
   * Arguments are resolved left to right, each by class alone with no qualifier and no parameters.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): BotChatHandler = BotChatHandler(
    scope.get(
      ChatInfoProvider::class, null, null
    ),
    scope.get(
      ChatInteractor::class, null, null
    ),
    scope.get(
      BotConfig::class, null, null
    )
  )
}
