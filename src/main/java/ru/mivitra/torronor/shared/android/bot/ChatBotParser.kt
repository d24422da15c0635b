package ru.mivitra.torronor.shared.android.bot

import ru.mivitra.torronor.shared.android.bot.jsonv1.BotAttachment
import ru.mivitra.torronor.shared.android.bot.jsonv1.UploadFileServiceResponse

/**
 * One implementation per BotType, chosen by BotMessageParserFactory. extractMessageText takes a
 * null body and a null direction, so implementations must handle both. getMessageBody takes an
 * empty attachment list by default.
 */
interface ChatBotParser {

    /**
     * Получает список вложений, которые есть в body
     */
    fun getAttachmentsList(body: String?): List<BotAttachment>

    /**
     * Получает список кнопок, которые есть в body
     */
    fun buttonsList(body: String?): ChatBotPanelInfo

    /**
     * Извлекает текст из body для отображения в приложении
     */
    fun extractMessageText(body: String?, isIncoming: Boolean?): String?

    /**
     * Вернёт сгенерированную строку для отправки боту
     *
     * @param text - text сообщения
     * @param payload - информация в случае нажатия на кнопку
     * @param attachments - массив вложений для отправки в боте
     *
     * @return сгенерированная строка для отправки боту
     */
    fun getMessageBody(
        text: String,
        payload: String?,
        attachments: List<UploadFileServiceResponse> = listOf()
    ): String
}
