/*
 * Marks one calendar day, the start of a range, with the given selection drawable.
 * setFirstDayInRange stores that day, and shouldDecorate matches it by equality.
 */
package ru.mivitra.torronor.shared.android.calendar

import android.graphics.drawable.Drawable

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class FirstDayInRangeDecorator(private val selectionDrawable: Drawable) : DayViewDecorator {

    private var firstDay: CalendarDay? = null

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return day == firstDay
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(selectionDrawable)
    }

    /**
     * Passing null clears the mark, because no real day equals null.
     */
    fun setFirstDayInRange(firstDay: CalendarDay?) {
        this.firstDay = firstDay
    }
}
