package ru.mivitra.chatslist.presentation

/**
 * A null time must still yield a non-null string.
 */
interface ChatListTimeFormatter {

    /**
     * Форматирует время в миллисекундах для списка чатов.
     */
    fun fromMillis(millis: Long?): String
}
