package ru.mivitra.feature.chat.chat.messages.view

/**
 * Pixel dimensions handed to message holders through MessageViewHolderSettings.
 */
data class PxMeasures(
    /** Отступ левого пузыря сообщения в приватном чате */
    val privateChatLeftBubbleMargin: Int
)
