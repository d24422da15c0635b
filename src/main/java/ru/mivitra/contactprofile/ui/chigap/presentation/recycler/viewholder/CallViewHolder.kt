/*
 * Renders one call log entry as a list row. bind picks a label string and an icon from the missed
 * flag and the direction, turns the duration into a number plus a unit, and fills in the date, the
 * time, the channel label and the text color. The duration runs through findTimeIfNeed, then
 * findTime, then getStringResource, and the result becomes the single format argument of the label
 * string. The text color comes from the lazily resolved theme color unless the call was missed.
 */
package ru.mivitra.contactprofile.ui.chigap.presentation.recycler.viewholder

import android.util.TypedValue
import androidx.annotation.ColorInt
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.contactprofile.ui.chigap.R
import ru.mivitra.contactprofile.ui.chigap.databinding.ItemCallContactprofileBinding
import ru.mivitra.contactprofile.ui.chigap.presentation.recycler.CallType
import ru.mivitra.contactprofile.ui.chigap.utils.getResTypePhoneNumber
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.getColorCompat
import ru.mivitra.shared.lib.time.utils.TimeUtils

internal class CallViewHolder(
	private val binding: ItemCallContactprofileBinding,
	onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

	// Theme color for regular calls, null when the attribute is not resolved
	private val colorOnPrimary: Int? by lazy {
		val value = TypedValue()
		if (context.theme.resolveAttribute(R.attr.colorOnPrimary, value, true)) value.data else null
	}

	init {
		binding.contactprofileItemCallRoot.setSafeOnClickListener(onClick)
	}

	fun bind(item: CallLogEntry) {
		// Missed checks come first. A missed outgoing call gets the unanswered label with the
		// outgoing icon, and a missed incoming call gets the missed icon. Any entry whose
		// direction is neither incoming nor outgoing throws.
		val (typeName: Int, type: CallType) = when {
			item.missedCall && item.direction == CallDirection.OUTGOING -> R.string.call_type_unanswered to CallType.OUTGOING
			item.missedCall && item.direction == CallDirection.INCOMING -> R.string.call_type_missed to CallType.MISSED
			item.direction == CallDirection.INCOMING -> getIncomingCallResource(item = item) to CallType.INCOMING
			item.direction == CallDirection.OUTGOING -> getOutgoingCallResource(item = item) to CallType.OUTGOING
			else -> error("Something went wrong with call types. It's not missed, incoming or outgoing.")
		}
		val (duration: Int?, durationTime: Long?) = findTimeIfNeed(item = item)
		binding.contactprofileItemCallTypeIv.setImageResource(type.iconRes)
		// The label takes one format argument made by joining the number and the unit text with no
		// space. For a duration of 150000 it receives "2" followed by the minutes unit text. With
		// no duration it receives an empty string.
		binding.contactprofileItemCallTypeTv.text = resources.getString(typeName, "${durationTime ?: ""}${duration?.let { resources.getString(duration) } ?: ""}")
		binding.contactprofileItemCallDateTv.text = TimeUtils.format(item.startTimestamp, "dd.MM.yyyy", TimeUnit.MILLISECONDS)
		binding.contactprofileItemCallTimeTv.text = TimeUtils.format(item.startTimestamp, "HH:mm", TimeUnit.MILLISECONDS)
		binding.contactprofileItemPhoneNumberTypeTv.text = resources.getString(getResTypePhoneNumber(item.channel == CallChannel.IP))
		binding.contactprofileItemCallTypeTv.setTextColor(getColorForCallMissedOrNot(item = item))
	}

	@ColorInt
	private fun getColorForCallMissedOrNot(item: CallLogEntry): Int {
		return if (item.missedCall) resources.getColorCompat(R.color.not_sent_text_color) else (colorOnPrimary ?: resources.getColorCompat(R.color.black))
	}

	private fun getIncomingCallResource(item: CallLogEntry): Int {
		return if (item.mediaType == MediaType.VIDEO) R.string.activity_contact_layout_video_incoming_call else R.string.activity_contact_layout_incoming_call
	}

	private fun getOutgoingCallResource(item: CallLogEntry): Int {
		return if (item.mediaType == MediaType.VIDEO) R.string.activity_contact_layout_video_outgoing_call else R.string.activity_contact_layout_outgoing_call
	}

	private fun findTimeIfNeed(item: CallLogEntry): Pair<Int?, Long?> {
		// A duration of zero or less gives a pair of nulls, which bind turns into empty text.
		return item.duration.takeIf { it > 0 }?.let { findTime(it) } ?: (null to null)
	}

	/**
	 * Each value divides the count from the previous unit. 1000 turns the raw duration into
	 * seconds, then 60 turns seconds into minutes and 60 turns minutes into hours.
	 */
	enum class MessageTimeUnit(val value: Long) {

		SECOND(1000),

		MINUTE(60),

		HOUR(60)
	}

	private fun findTime(duration: Long): Pair<Int, Long> {
		val messageTimeUnits = enumValues<MessageTimeUnit>()
		var currentTimeUnit = messageTimeUnits.first()
		// Integer division truncates first, so 150999 becomes 150 seconds. A positive value under
		// 1000 yields 0 seconds.
		var currentDuration = (duration / currentTimeUnit.value).toDouble().roundToLong()
		for (messageTimeUnit in messageTimeUnits.drop(1)) {
			// A unit is taken only when the count exceeds its divisor. 150 seconds becomes 2
			// minutes, while exactly 60 seconds stays 60 seconds. The division drops the
			// remainder.
			if (currentDuration <= messageTimeUnit.value) break
			currentDuration /= messageTimeUnit.value
			currentTimeUnit = messageTimeUnit
		}
		return getStringResource(currentTimeUnit) to currentDuration
	}

	private fun getStringResource(unit: MessageTimeUnit): Int {
		return when (unit) {
			MessageTimeUnit.SECOND -> R.string.time_unit_sec

			MessageTimeUnit.MINUTE -> R.string.time_unit_min

			MessageTimeUnit.HOUR -> R.string.time_unit_hour
		}
	}
}
