/*
 * Shows a bot message on the right side using the plain right-hand text layout. The copy menu
 * comes from BotViewHolder, and isLeftBubble returns the constructor flag, which is false by
 * default.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.mivitra.feature.chat.R

/**
 * Отображение сообщений Бота справа в симпл чате
 */
class BotRightViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.chat_rv_item_text_right, parent, false),
    private val leftBubble: Boolean = false
) : BotViewHolder(settings, parent, view) {

    override fun isLeftBubble(): Boolean = leftBubble
}
