/*
 * Turns an online status into display text: "online", plain "offline" when no timestamp is known,
 * or "offline" with the time elapsed since the timestamp, built from the period that
 * findTimePeriod returns and a unit string resource. It also maps user status values to their
 * label resources.
 */
package ru.mivitra.contactprofile.ui.chigap.utils

import android.content.res.Resources

import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.torronor.shared.android.time.getStringResource
import ru.mivitra.shared.lib.time.utils.MessageTimeUnit
import ru.mivitra.shared.lib.time.utils.findTimePeriod

fun OnlineStatus.getStatusText(resources: Resources): String {
    return when {
        online -> resources.getString(R.string.status_online)

        // A zero timestamp counts as an unknown last-seen time, so no elapsed period is computed.
        timestamp == 0L -> resources.getString(R.string.status_offline)

        else -> {
            val timePeriod = findTimePeriod(System.currentTimeMillis(), timestamp)
            // For NOW the count is dropped and only the unit text is passed on. Other units get
            // the count and a space in front, so a count of 5 gives "5 " followed by the unit
            // text.
            val timeValueString = if (timePeriod.timeUnit == MessageTimeUnit.NOW) {
                ""
            } else {
                "${timePeriod.count} "
            }
            val time = resources.getString(timePeriod.timeUnit.getStringResource())

            // NOW picks the status_offline_time format and every other unit picks
            // status_offline_time_ago; both receive the combined count and unit text as their
            // argument.
            resources.getString(
                if (timePeriod.timeUnit == MessageTimeUnit.NOW) R.string.status_offline_time else R.string.status_offline_time_ago,
                "$timeValueString$time"
            )
        }
    }
}

/**
 * Any value outside the five listed gives null, so callers must handle a status that has no label.
 */
val UserStatusValue.textResource: Int?
    get() = when (this) {
        UserStatusValue.ONLINE -> R.string.userstatus_online
        UserStatusValue.BUSY -> R.string.userstatus_busy
        UserStatusValue.DND -> R.string.userstatus_dnd
        UserStatusValue.NOT_AT_WORK -> R.string.userstatus_notatwork
        UserStatusValue.OUT_OF_PLACE -> R.string.userstatus_outofplace
        else -> null
    }
