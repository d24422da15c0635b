/*
 * Lists the kinds of received push as singleton objects of a sealed class, so a when over PushType
 * can cover every case without an else.
 */
package ru.mivitra.android.components.notifications.shared.models

/**
 * Типы получаемых push-сообщений
 * */
sealed class PushType {
    object CloudMessage : PushType()
    object Badge : PushType()

    // Пропущеные сообщения
    object AbortUnreadMessages : PushType()
    object Message : PushType()

    // Пропущенный вызов
    object AbortMissedCalls : PushType()
    object MissedSipConfCall : PushType()
    object MissedSipCall : PushType()

    // Вызов входящий/отвеченный
    object IncomingSipConfCall : PushType()
    object AnsweredSipConfCall : PushType()
    object IncomingSipCall : PushType()
    object AnsweredCall : PushType()

    // Изменения в списке контактов
    object Contact : PushType()

    /**
     * Carries no fields, like every other kind here, so no payload data travels with it.
     */
    object Unknown : PushType()
}
