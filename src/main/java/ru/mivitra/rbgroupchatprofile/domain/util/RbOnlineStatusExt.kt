/*
 * Turns presence data into display text. A live online or offline status becomes a localized
 * sentence, possibly with elapsed time, and a user-set status value maps to a string resource or
 * null.
 */
package ru.mivitra.rbgroupchatprofile.domain.util

import android.content.res.Resources
import androidx.annotation.StringRes
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.shared.android.time.getStringResource
import ru.mivitra.rbgroupchatprofile.domain.R
import ru.mivitra.shared.lib.time.utils.MessageTimeUnit
import ru.mivitra.shared.lib.time.utils.findTimePeriod

fun OnlineStatus.getStatusText(resources: Resources): String =
        when {
            // The online flag is checked first, so it wins even when a timestamp is present.
            online -> resources.getString(R.string.status_online)
            // A zero timestamp is treated as no known last-seen time, so plain offline text is
            // shown instead of an elapsed period.
            timestamp == 0L -> resources.getString(R.string.status_offline)
            else -> {
                val time = findTimePeriod(System.currentTimeMillis(), timestamp)

                val isAppearedNow = time.timeUnit == MessageTimeUnit.NOW
                val resourceId = if (isAppearedNow) {
                    R.string.status_offline_time
                } else {
                    R.string.status_offline_time_ago
                }

                val timeUnit = resources.getString(time.timeUnit.getStringResource())
                // For NOW the count is dropped, leaving only the unit text. Otherwise the count
                // and a space come first, so a count of 5 becomes "5 " followed by the unit.
                val valueToSet = if (isAppearedNow) "" else "${time.count} "

                resources.getString(resourceId, valueToSet + timeUnit)
            }
        }

@StringRes
fun UserStatusValue.getTextResource() =
        when (this) {
            UserStatusValue.ONLINE -> R.string.userstatus_online
            UserStatusValue.BUSY -> R.string.userstatus_busy
            UserStatusValue.DND -> R.string.userstatus_dnd
            UserStatusValue.NOT_AT_WORK -> R.string.userstatus_notatwork
            UserStatusValue.OUT_OF_PLACE -> R.string.userstatus_outofplace
            else -> null
        }
