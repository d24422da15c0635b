@file:JvmName("SrvNameKt")

package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity

/**
 * Lets callers write SrvName.factory.implicit(msisdn).
 */
@Suppress("NOTHING_TO_INLINE")
inline val SrvName.Companion.factory
    get() = SrvName.Companion.SrvNameFactory

@Suppress("NOTHING_TO_INLINE")
/**
 * Создает имплицитный контакт: srvContactId и username равны msisdn, имя и фамилия пустые
 */
inline fun SrvName.Companion.SrvNameFactory.implicit(msisdn: String) = SrvName(msisdn, msisdn, "", "")
