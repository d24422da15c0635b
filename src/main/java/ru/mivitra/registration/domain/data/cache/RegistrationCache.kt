/*
 * Keeps the registration pause-timer value, the displayed counter and the current phone number in
 * one private SharedPreferences file, and hands that file to callers. Each getter reads at once
 * and falls back to zero or an empty string. Each save goes through apply(), so later reads see
 * the new value straight away while the disk write happens in the background.
 */
package ru.mivitra.registration.domain.data.cache

import android.content.Context
import android.content.SharedPreferences

/**
 * @brief реализация интерфейса [Cache] для работы с кэшем
 *
 * @param context контекст приложения
 */
class RegistrationCache(context: Context) : Cache {

    /**
     * NAME_PREFERENCES is both the preferences file name and the key prefix, e.g.
     * "ru.mivitra.registration.domain.PREF_CURRENT_COUNTER".
     */
    companion object {
        const val NAME_PREFERENCES = "ru.mivitra.registration.domain."

        const val PREF_TIME_PAUSE_TIMER =
            "${NAME_PREFERENCES}PREF_TIME_PAUSE_TIMER"

        const val PREF_CURRENT_COUNTER =
            "${NAME_PREFERENCES}PREF_CURRENT_COUNTER"

        const val PREF_CURRENT_NUMBER =
            "${NAME_PREFERENCES}PREF_CURRENT_NUMBER"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(NAME_PREFERENCES, Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns 0 when nothing was saved, so callers cannot tell an unset timer from one saved as
     * zero.
     */
    override fun getTimePauseTimer(): Long = preferences.getLong(PREF_TIME_PAUSE_TIMER, 0L)

    override fun saveTimePauseTimer(time: Long) {
        with(preferences.edit()) {
            putLong(PREF_TIME_PAUSE_TIMER, time)
            apply()
        }
    }

    override fun getCurrentCounter(): Long = preferences.getLong(PREF_CURRENT_COUNTER, 0L)

    override fun saveCurrentCounter(counter: Long) {
        with(preferences.edit()) {
            putLong(PREF_CURRENT_COUNTER, counter)
            apply()
        }
    }

    /**
     * getString can yield null, and the elvis operator turns that into an empty string too.
     */
    override fun getCurrentNumber(): String = preferences.getString(PREF_CURRENT_NUMBER, "") ?: ""

    override fun saveCurrentNumber(number: String) {
        with(preferences.edit()) {
            putString(PREF_CURRENT_NUMBER, number)
            apply()
        }
    }
}
