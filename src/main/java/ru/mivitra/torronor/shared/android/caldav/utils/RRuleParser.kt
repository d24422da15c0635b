package ru.mivitra.torronor.shared.android.caldav.utils

import net.fortuna.ical4j.model.Date
import net.fortuna.ical4j.model.parameter.Value
import net.fortuna.ical4j.model.property.RRule

class RRuleParser {

    private fun getNextDate(rRule: RRule, seed: Date, startDate: Date?): Date? =
        rRule.recur.getNextDate(seed, startDate)

    fun getPeriodicDates(rRule: RRule, startDate: Date, endDate: Date, exDates: List<Long>): List<Date> {
        var date: Date? = startDate
        val dates = mutableListOf<Date>()
        // Each pass adds the occurrence after date, so startDate itself is never added and the
        // last entry may lie after endDate.
        while (date != null && (exDates.contains(date.time) || (date <= endDate))) {
            date = getNextDate(rRule, startDate, date)
            date?.let(dates::add)
        }
        return dates
    }

    fun isStartDateInRule(rRule: RRule, startDate: Date): Boolean {
        // A period of only startDate yields a date only when the rule has an occurrence exactly
        // there.
        val dates = rRule.recur.getDates(startDate, startDate, Value.DATE_TIME)
        return dates.isNotEmpty()
    }
}
