package ru.mivitra.registration.domain.data.cache

import android.content.SharedPreferences

/**
 * @brief интерфейс для взаимодействия с кэшем
 */
interface Cache {

    /**
     * Сохранение стоимости таймера
     *
     * @param time стоимоть таймера
     */
    fun saveTimePauseTimer(time: Long)

    /**
     * Получение стоимости таймера
     *
     * @return текущее стоимость таймера
     */
    fun getTimePauseTimer(): Long

    /**
     * Сохранение количества отображаемого таймера
     *
     * @param counter количество отображаемого таймера
     */
    fun saveCurrentCounter(counter: Long)

    /**
     * Получение количества отображаемого таймера
     *
     * @return текущее количество отображаемого таймера
     */
    fun getCurrentCounter(): Long

    /**
     * Сохранение номера телефона
     *
     * @param number текущий номер телефона
     */
    fun saveCurrentNumber(number: String)

    /**
     * Получение текущего номера телефона
     *
     * @return текущий номер телефона
     */
    fun getCurrentNumber(): String

    /**
     * Getter доступа к sharedPreferences приложения
     *
     * @return объект sharedPreferences
     */
    fun getPreferences(): SharedPreferences
}
