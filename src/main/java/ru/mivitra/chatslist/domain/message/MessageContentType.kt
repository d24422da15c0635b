/*
 * Kinds of message content; names must match the library enum used by valueOf.
 */
package ru.mivitra.chatslist.domain.message

enum class MessageContentType {
    TEXT,

    CONTACT,

    IMAGE,
    VIDEO,
    AUDIO,

    STICKER,

    MAP,

    DOCUMENT,

    URL,
    BOT,

    TEXT_WITH_URL
}
