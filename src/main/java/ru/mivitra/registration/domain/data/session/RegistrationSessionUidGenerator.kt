package ru.mivitra.registration.domain.data.session

import android.os.Build

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @brief реализация интерфейса [SessionUidGenerator] для генерации
 * свойств, связанных с отладкой
 */
class RegistrationSessionUidGenerator : SessionUidGenerator {
    /**
     * Генерация текущей сессии для отладки
     *
     * @param msisdn номер телефона
     * @return текущая сессия
     */
    override fun generateDebug(msisdn: String): String {
        // For example, msisdn "79001234567" at 03:15:42 gives
        // "A_79001234567_<model>_<manufacturer>_03_15_42".
        return "A_${msisdn}_${Build.MODEL}_${Build.MANUFACTURER}_${getTs()}"
    }

    /**
     * Получение учета времени
     *
     * @return текущий учет времени
     */
    override fun getTs(): String {
        val time = Calendar.getInstance().time
        // "hh" is a 12-hour clock with no AM/PM marker and no date, so 3 AM and 3 PM give the same
        // value.
        val formatter = SimpleDateFormat("hh_mm_ss", Locale.getDefault())
        return formatter.format(time)
    }
}
