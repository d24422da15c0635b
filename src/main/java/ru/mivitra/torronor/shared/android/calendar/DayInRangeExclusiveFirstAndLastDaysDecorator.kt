/*
 * Paints the in-range background on days strictly between the set first and last days, leaving the
 * two ends to their own decorators.
 */
package ru.mivitra.torronor.shared.android.calendar

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

internal class DayInRangeExclusiveFirstAndLastDaysDecorator(
        private val selectionDrawable: Drawable
) : DayViewDecorator {

    private var firstDay: CalendarDay? = null
    private var lastDay: CalendarDay? = null

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Local copies let the nullable mutable fields smart-cast. For example, with first Mar 3
        // and last Mar 6, only Mar 4 and Mar 5 are decorated.
        val firstDay = firstDay
        val lastDay = lastDay
        return firstDay != null && lastDay != null && day.isAfter(firstDay) && day.isBefore(lastDay)
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(selectionDrawable)
    }

    fun setFirstAndLastDaysInRange(
            firstDay: CalendarDay?, lastDay: CalendarDay?
    ) {
        this.firstDay = firstDay
        this.lastDay = lastDay
    }
}
