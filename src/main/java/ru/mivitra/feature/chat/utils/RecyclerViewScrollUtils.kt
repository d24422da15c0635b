/*
 * Scrolls a chat RecyclerView to a given message held in a PagedList. scrollToMessage finds the
 * message's position by matching messageIndex and asks the LinearLayoutManager to scroll there
 * with a fixed offset. It then reports whether the message was found, and any exception on this
 * path is logged through Timber and turned into false.
 */
package ru.mivitra.feature.chat.utils

import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import timber.log.Timber

const val SCROLL_DELAY = 250L

// Отступ новой позиции от низа RecyclerView
private const val OFFSET_OF_BOTTOM = 20

/**
 * Returns true only when messages is non-null and holds an item with the same messageIndex; null
 * messages gives false without scrolling.
 */
fun RecyclerView.scrollToMessage(message: Message, messages: PagedList<Message>?): Boolean =
    try {
        tryScrollToMessage(this, message, messages)
    } catch (e: Exception) {
        Timber.e(e)
        false
    }

/**
 * Попытка сколла к сообщению.
 * Возвращает успешность сколла.
 */
private fun tryScrollToMessage(
    recyclerView: RecyclerView,
    message: Message,
    messages: PagedList<Message>?,
): Boolean {
    // Определение позиции сообщения
    val messagePosition = messages?.indexOfFirst { it.messageIndex == message.messageIndex }

    // Переход к позиции сообщения
    messagePosition?.let { navigateToMessage(recyclerView, messagePosition) }

    // Проверка позиции на валидность
    return messagePosition != null && messagePosition >= 0
}

private fun navigateToMessage(recyclerView: RecyclerView, position: Int) {
    // The cast throws when another layout manager type is set, and the catch in scrollToMessage
    // turns that into false.
    val baseLayoutManager = recyclerView.layoutManager as LinearLayoutManager
    baseLayoutManager.scrollToPositionWithOffset(position, OFFSET_OF_BOTTOM)
}
