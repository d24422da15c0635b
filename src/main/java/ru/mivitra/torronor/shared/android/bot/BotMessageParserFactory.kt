/*
 * Maps a BotType to a new parser instance. The when is exhaustive, so any new enum constant needs
 * a branch here or the build fails.
 */
package ru.mivitra.torronor.shared.android.bot

import ru.mivitra.torronor.shared.android.bot.config.BotType
import ru.mivitra.torronor.shared.android.bot.jsonv1.JSONV1ChatBotParser
import ru.mivitra.torronor.shared.android.bot.simple.SimpleChatBotParser

class BotMessageParserFactory {

    companion object {
        fun getChatbotMessageParser(chatBotType: BotType): ChatBotParser {
            return when (chatBotType) {
                BotType.SIMPLE -> SimpleChatBotParser()
                BotType.JSON_V_1 -> JSONV1ChatBotParser()
            }
        }
    }
}
