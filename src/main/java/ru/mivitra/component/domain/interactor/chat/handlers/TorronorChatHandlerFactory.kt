/*
 * Chooses the ChatHandler for a chat by its runtime type, resolving each handler from the Koin
 * root scope on every call. Private chats whose partner msisdn is listed in an enabled BotConfig
 * get the bot handler, and deleted and inconsistent chats share one handler.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import org.koin.core.component.KoinComponent

import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.bot.config.BotType

class TorronorChatHandlerFactory(
    private val chatBotConfig: BotConfig,
) : ChatHandlerFactory, KoinComponent {

    /**
     * Built on first use; only the msisdn keys are read, and any config other than Enabled yields
     * no bots.
     */
    private val chatBotTypes: Map<String, BotType> by lazy {
        when (chatBotConfig) {
            is BotConfig.Enabled -> {
                chatBotConfig.listOfBots.associateBy({ it.msisdn }, { it.type })
            }
            else -> emptyMap()
        }
    }

    private fun Chat.Private.isChatWithBot(): Boolean = chatBotTypes.keys.contains(this.partnerMsisdn)
    private fun String.isChatWithBot(): Boolean = chatBotTypes.keys.contains(this)

    override fun <ChatType : Any> createChatHandler(chat: ChatType): ChatHandler<ChatType> {
        @Suppress("UNCHECKED_CAST")
        return when {
            // This branch must stay before the plain private branch, or bot chats would get
            // PrivateChatHandler.
            chat is Chat.Private && chat.isChatWithBot() -> getKoin().scopeRegistry.rootScope.get<BotChatHandler>() as ChatHandler<ChatType>

            chat is Chat.Private -> getKoin().scopeRegistry.rootScope.get<PrivateChatHandler>() as ChatHandler<ChatType>

            chat is Chat.Group -> getKoin().scopeRegistry.rootScope.get<GroupChatHandler>() as ChatHandler<ChatType>

            chat is Chat.Deleted || chat is Chat.Inconsistent -> {
                getKoin().scopeRegistry.rootScope.get<DeletedChatHandler>() as ChatHandler<ChatType>
            }

            else -> {
                throw UnsupportedOperationException("Unknown chat type ${chat::class.java.simpleName}")
            }
        }
    }
}
