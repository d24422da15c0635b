/*
 * Supplies the ChatHandlerFactory binding by constructing TorronorChatHandlerFactory with a
 * BotConfig looked up from the Koin scope.
 */
package ru.mivitra.component.domain.interactor.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import ru.mivitra.component.domain.interactor.chat.handlers.ChatHandlerFactory
import ru.mivitra.component.domain.interactor.chat.handlers.TorronorChatHandlerFactory
import ru.mivitra.torronor.shared.android.bot.config.BotConfig

/**
 * Callers depend on the ChatHandlerFactory interface; TorronorChatHandlerFactory is the only
 * implementation bound here.
 */
internal object ChatHandlerFactoryDefinition : Function2<Scope, DefinitionParameters,
    ChatHandlerFactory> {
  /**
   * BotConfig is requested without a qualifier, so whichever unqualified BotConfig definition the
   * scope resolves is the one the factory receives.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): ChatHandlerFactory =
      TorronorChatHandlerFactory(
    scope.get(
      BotConfig::class, null, null
    )
  )
}
