package ru.mivitra.contactprofile.domain.model

/**
 * Класс из запечатанной иерархии, который описывает действие при клике на отдельный слот контакта
 */
sealed interface ContactItemAction {

    /**
     * Each action carries the tapped slot, so its handler can read the slot's value and type.
     */
    class MessageSend(val metaData: ContactMetaData) : ContactItemAction

    class AudioCall(val metaData: ContactMetaData) : ContactItemAction

    class VideoCall(val metaData: ContactMetaData) : ContactItemAction

    class EmailSend(val metaData: ContactMetaData) : ContactItemAction

    class OpenMap(val metaData: ContactMetaData) : ContactItemAction

}
