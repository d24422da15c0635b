/*
 * Builds the localized status label for a ComboStatus. A specific user status is shown only when
 * it is valid and the contact is online; otherwise the plain online status is used. Relative times
 * are computed against the current clock, so the same status yields different text as time passes.
 */
package ru.mivitra.torronor.lib.android.status.text.presentation

import android.content.res.Resources

import androidx.annotation.StringRes

import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.text.R
import ru.mivitra.torronor.shared.android.time.getStringResource
import ru.mivitra.shared.lib.time.utils.MessageTimeUnit
import ru.mivitra.shared.lib.time.utils.findTimePeriod

fun ComboStatus.getStatusText(resources: Resources): String = when {
	// The checks ensure both !! operands are non-null. A valid user status with online false falls
	// through to the offline text, and a missing online status gives an empty label.
	hasProperUserStatus(this) -> getUserStatusText(userStatus!!, resources)
	hasOnlineStatus(this) -> getOnlineStatusText(onlineStatus!!, resources)
	else -> ""
}

//region OnlineStatus

private fun getOnlineStatusText(status: OnlineStatus, resources: Resources): String = when {
	status.online -> resources.getString(R.string.chat_online)
	// Timestamps 0 and -1 mean there is no last-seen time and give the bare offline text.
	// Otherwise a count of 5, for example, yields the argument "5 " followed by the unit string,
	// while NOW passes only the unit string to a separate format.
	status.timestamp != 0L && status.timestamp != -1L -> {
		val time = findTimePeriod(System.currentTimeMillis(), status.timestamp)
		val timeIsNow = time.timeUnit == MessageTimeUnit.NOW
		val stringRes = if (timeIsNow) R.string.status_offline_time else R.string.status_offline_time_ago
		val countStr = if (!timeIsNow) "${time.count} " else ""
		val timeValueStr = resources.getString(time.timeUnit.getStringResource())
		resources.getString(stringRes, countStr + timeValueStr)
	}
	else -> resources.getString(R.string.status_offline)
}

//endregion

//region UserStatus

private fun getUserStatusText(status: UserStatus, resources: Resources): String = when (status.status) {
	UserStatusValue.ONLINE -> resources.getString(R.string.userstatus_online)
	UserStatusValue.BUSY -> resources.getString(R.string.userstatus_busy)
	UserStatusValue.DND -> resources.getString(R.string.userstatus_dnd)
	// Both out-of-place values share one format, and the timed values reuse the count-and-unit
	// text built by getTimeString. Values not listed give an empty label.
	UserStatusValue.INACTIVE_AUTO -> {
		getTimeString(resources, R.string.userstatus_inactive, status.timestamp)
	}
	UserStatusValue.OUT_OF_PLACE_AUTO -> {
		getTimeString(resources, R.string.userstatus_outofplace_time_ago, status.timestamp)
	}
	UserStatusValue.NOT_AT_WORK -> resources.getString(R.string.userstatus_notatwork)
	UserStatusValue.OUT_OF_PLACE -> {
		getTimeString(resources, R.string.userstatus_outofplace_time_ago, status.timestamp)
	}
	UserStatusValue.CALLING -> resources.getString(R.string.userstatus_calling)
	else -> ""
}

private fun getTimeString(resources: Resources, @StringRes res: Int, timestamp: Long): String = findTimePeriod(System.currentTimeMillis(), timestamp)
		.let {
			val timeIsNow = it.timeUnit == MessageTimeUnit.NOW
			val countStr = if (timeIsNow) "" else "${it.count} "
			val timeValueStr = resources.getString(it.timeUnit.getStringResource())
			resources.getString(res, countStr + timeValueStr)
		}

//endregion

private fun hasProperUserStatus(status: ComboStatus): Boolean = isConsistent(status.userStatus) && status.onlineStatus?.online == true

private fun isConsistent(status: UserStatus?) = status != null && status.status != UserStatusValue.DISABLED && status.timestamp > 0

private fun hasOnlineStatus(status: ComboStatus) = status.onlineStatus != null
