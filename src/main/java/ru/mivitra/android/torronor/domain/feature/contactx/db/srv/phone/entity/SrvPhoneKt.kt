/*
 * Adds a factory accessor on SrvPhone's companion and two builders for implicit numbers, where the
 * number itself also serves as the contact id and the contact is not a Torronor contact; the two
 * builders differ only in the chat-bot flag.
 */
@file:JvmName("SrvPhoneKt")

package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity

/**
 * Lets callers write SrvPhone.factory.implicit(msisdn).
 */
val SrvPhone.Companion.factory get() = SrvPhone.Companion.SrvPhoneFactory

/**
 * Создание "неявного" номера:
 * - srvContactId = номер телефона
 * - isTorronor = false
 * - isChatBot = false
 */
fun SrvPhone.Companion.SrvPhoneFactory.implicit(msisdn: String): SrvPhone {
    return SrvPhone(
        srvContactId = msisdn,
        msisdn = msisdn,
        isTorronor = false,
        isChatBot = false
    )
}

/**
 * Same as implicit, except the number is marked as a chat bot.
 */
fun SrvPhone.Companion.SrvPhoneFactory.implicitChatBot(msisdn: String): SrvPhone {
    return SrvPhone(
        srvContactId = msisdn,
        msisdn = msisdn,
        isTorronor = false,
        isChatBot = true
    )
}
