package ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto

/**
 * `Provider`-компонент для получения данных из БД модуля `SmartSearch`.
 * @see [SmartSearchDao]
 * @see [Fts4TriggersHelperDao]
 */
interface SmartSearchProvider {

    /**
     * Получить список самых последних сообщений, которые содержат строку
     * [substring], по одному на каждый чат.
     * @return [Single], который эмитит список самых последних сообщений, которые содержат строку
     * [substring], по одному на каждый чат.
     */
    fun getNewestMatchingMessageForEachChat(substring: String): Single<List<SmartSearchResultWithChatInfoDto>>

    /**
     * Получить список сообщений в чате с id [chatId], которые содержат строку [substring].
     * @return [Single], который эмитит список сообщений, которые содержат строку [substring].
     */
    fun getMatchingMessagesForChat(
        chatId: Long,
        substring: String
    ): Single<List<SmartSearchResultDto>>

    /**
     * Получить список чатов заданного [chatType], название которых совпадает с [substring].
     * @return [Single], который эмитит список чатов заданного [chatType], название которых
     * совпадает с [substring].
     */
    fun getChatsWithMatchingTitles(chatType: ChatType, substring: String): Single<List<ChatInfo>>

    /**
     * Получить список чатов заданного [chatType], в которых хотя бы один из *участников*
     * совпадает с [substring].
     * @return [Single], который эмитит список чатов заданного [chatType], в которых хотя бы один
     * из участников совпадает с [substring].
     */
    fun getChatsWithMatchingParticipants(chatType: ChatType, substring: String): Single<List<ChatInfo>>
}
