/*
 * Lists message content kinds; the IntentUtils mappers return only TEXT, IMAGE, VIDEO, AUDIO or
 * DOCUMENT.
 */
package ru.mivitra.torronor.lib.android.utils.storage.media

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
    TEXT_WITH_URL,
    MESSAGES_LIST,
    SERVICE,
    TEXT_WITH_MENTIONS,
    CALREC
}
