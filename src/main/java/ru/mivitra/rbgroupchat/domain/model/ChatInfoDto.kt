package ru.mivitra.rbgroupchat.domain.model

import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.torronor.shared.android.bot.config.BotType

/**
 * Модель данных, содержащая информацию о чате
 * @property chatId идентификатор чата
 * @property chatType тип чата
 * @property chatTitle имя чата, используется при отображении в интерфейсе
 * @property chatDescription описание группового чата
 * @property ownerMsisdn номер владельца группового чата
 * @property administratorsMsisdn список администраторов
 * @property administratorsCount количество администраторов группового чата
 * @property readHindex id прочитанного сообщения
 * @property deletedHindex id удаленного сообщения
 * @property finalHindex id последнего сообщения
 * @property replaceHindex id измененного сообщения
 * @property msgLastIndex id последнего сообщения в чате
 * @property msgStartIndex id первого сообщения в чате
 * @property lastMessage последнее сообщение в чате
 * @property unreadMessagesCount количество непрочитанных сообщений
 * @property isDeleted признак удаленного группового чата
 * @property participantsCount количество участников группового чата
 * @property isChatBot признак чат-бота
 * @property creationDate дата и время создания группового чата
 */
data class ChatInfoDto(
    val chatId: Long,
    val chatType: ChatType,
    val chatTitle: String,
    val chatDescription: String? = null,
    val ownerMsisdn: String? = null,
    val administratorsMsisdn: List<String>? = null,
    val administratorsCount: Int = 0,
    val historyIndex: Long = 0,
    val readHindex: Long = 0,
    val deletedHindex: Long = 0,
    val finalHindex: Long = 0,
    val replaceHindex: Long = 0,
    val msgLastIndex: Long = 0,
    val msgStartIndex: Long = 0,
    val lastMessage: LastMessageDto? = null,
    val lastCompletelyVisibleLocalId: Long? = null,
    val unreadMessagesCount: Long = 0,
    val isLeaved: Boolean = false,
    val isDeleted: Boolean = false,
    val participantsMsisdn: List<String>? = null,
    val participantsCount: Int = 0,
    val avatarUri: String? = null,
    val backendAvatarId: Long? = null,
    val isChatBot: Boolean? = false,
    val chatBotType: BotType? = null,
    val chatBotInfo: String? = null,
    val createdLocally: Boolean = false,
    val creationDate: Long = 0,
    val lastTypingText: String? = null,
    val lastQuotedMessageId: Long? = null,
) {
    /**
     * Declared in the body, so it is recomputed whenever the constructor or copy() runs, and it is
     * left out of equals, hashCode and toString. It is true when there is no last message, or when
     * that message's isIncoming is null.
     */
    val isEmpty: Boolean = (lastMessage?.isIncoming == null)

    /**
     * Like isEmpty, this body field is not part of data-class equality or copy().
     */
    private var isVisible: Boolean = true

    // Видимость всегда вычисляется из состояния чата, переданное значение не учитывается
    fun isVisible(): Boolean {
        return getChatVisibility()
    }

    fun setVisible(value: Boolean) {
        isVisible = getChatVisibility()
    }

    private fun getChatVisibility(): Boolean {
        // Elvis binds tighter than ||, so a chat bot is visible even when deleted, and a null
        // isChatBot counts as false. A non-deleted chat with no last message is shown only if
        // createdLocally is set.
        return (!isDeleted && (!isEmpty || createdLocally)) || isChatBot ?: false
    }
}
