/*
 * Callback contract through which the calendar dialog reports the pressed button and the selected
 * days.
 */
package ru.mivitra.torronor.shared.android.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

interface CalendarDialogListener {
    enum class Button { POSITIVE, NEGATIVE }
    fun onDialogButtonClick(dialog: CalendarDialogFragment, requestCode: Int, button: Button, selectedDates: List<CalendarDay>)
}
