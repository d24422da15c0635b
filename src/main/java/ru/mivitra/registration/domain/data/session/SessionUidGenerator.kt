package ru.mivitra.registration.domain.data.session

/**
 * @brief интерфейс для генерации свойств, связанных с отладкой
 */
interface SessionUidGenerator {

    /**
     * Генерация текущей сессии для отладки
     *
     * @param msisdn номер телефона
     * @return текущая сессия
     */
    fun generateDebug(msisdn: String): String

    /**
     * Получение учета времени
     *
     * @return текущий учет времени
     */
    fun getTs(): String
}
