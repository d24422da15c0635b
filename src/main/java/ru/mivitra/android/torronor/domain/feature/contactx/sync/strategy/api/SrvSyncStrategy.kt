package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api

import ru.mivitra.cmp.plib.api.contacts.Contact

/**
 * Входной интерфейс для возможных стратегий синхронизации базы контактов контакстиксов с сервером
 */
interface SrvSyncStrategy {

    /**
     * Процедура full pull
     */
    fun pull()

    /**
     * Процедура полного удаления контакстиксов, находящихся на сервере
     */
    fun deleteAll(): Boolean

    /**
     * Процедура удаления
     * @param contacts [List] контакстиксов
     */
    fun delete(contacts: List<Contact.Regular>): Boolean

    /**
     * Процедура добавления и обновления
     * @param contacts [List] контакстиксов
     */
    fun push(contacts: List<Contact.Regular>): Boolean

    /**
     * Процедура получения актуального состояния профиля, указанного в [msisdn]
     * @param msisdn номер телефона пользователя
     */
    fun pullProfile(msisdn: String): Boolean
}
