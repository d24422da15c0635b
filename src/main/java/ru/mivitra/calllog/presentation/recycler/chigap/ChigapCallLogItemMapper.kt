/*
 * Turns a recent-call database row into a ready-to-display call log item. mapToItem picks a
 * direction icon and a call-type label through ordered condition chains. It also picks a
 * media-type label. formatDate and formatDuration build the date-and-duration text. The date
 * formatters and the locale are created lazily on first use, so the locale is read from the
 * Context only once for each mapper instance.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.format.DateUtils
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallChannel
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallDirection
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.MediaType
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto
import ru.mivitra.calllog.api.CallLogItemMapper
import ru.mivitra.calllog.api.helpers.MsisdnHelper
import ru.mivitra.calllog.api.presentation.CallLogItem
import ru.mivitra.calllog.impl.adapter.chigap.R
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper
import ru.mivitra.shared.lib.time.utils.TimeUtils

internal class ChigapCallLogItemMapper(
    context: Context,
    localeHelper: LocaleHelper,
) : CallLogItemMapper {

    /**
     * Resolved once on first access and then reused; every lazy formatter below reads it, so a
     * locale change after first use is not picked up by this instance.
     */
    private val locale by lazy { localeHelper.getCurrentLocale(context) }

    private val resources: Resources = context.resources
    private val callStartDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern(CALL_DATE_EARLIER_PATTERN).withLocale(locale)
    }
    private val callStartDateShortFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern(CALL_DATE_TODAY_PATTERN).withLocale(locale)
    }
    private val callDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern(CALL_DATE_PATTERN).withLocale(locale)
    }
    private val callDayOfWeekFormatter: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern(CALL_DAY_OF_WEEK_PATTERN).withLocale(locale)
    }

    /**
     * Picks uniformly from AVATAR_COLORS on every call, so mapping the same entry twice can give
     * different avatar colors.
     */
    private fun getRandomColor(): Int {
        val randomIndex = Random.nextInt(AVATAR_COLORS.size)
        return AVATAR_COLORS[randomIndex]
    }

    override fun mapToItem(entry: RecentCallsAndContactsDto): CallLogItem {
        // A missing start time becomes 0, which formatDate renders as an empty string while
        // timestamp still carries 0.
        val startTimestamp = entry.startTimestamp ?: 0L
        // Date and duration are joined with "&"; with no start time and a null duration the result
        // is just "&".
        val callInfo = formatDate(startTimestamp) + "&" + formatDuration(entry.duration)
        // A title equal to the raw number is dropped, so a bare number never fills the initials
        // field; a null title also gives "".
        val calleeTitle = if (entry.calleeTitle == entry.msisdn) "" else entry.calleeTitle ?: ""

        // Branch order decides overlaps: a missed video call gets the missed-video icon whatever
        // its direction, and a null direction falls through to the outgoing icon.
        val direction = if (entry.mediaType == MediaType.VIDEO && entry.missedCall) {
            R.drawable.ic_chigap_videocall_missed
        } else if (
            entry.missedCall
            && entry.direction == CallDirection.OUTGOING
        ) {
            R.drawable.ic_chigap_call_out
        } else if (entry.missedCall && entry.direction == CallDirection.INCOMING) {
            R.drawable.ic_chigap_incall
        } else if (entry.mediaType == MediaType.VIDEO && entry.direction == CallDirection.OUTGOING) {
            R.drawable.ic_chigap_videocall_out
        } else if (entry.direction == CallDirection.OUTGOING) {
            R.drawable.ic_chigap_call_out
        } else if (entry.mediaType == MediaType.VIDEO && entry.direction == CallDirection.INCOMING) {
            R.drawable.ic_chigap_videocall_in
        } else if (entry.direction == CallDirection.INCOMING) {
            R.drawable.ic_chigap_incall
        } else {
            R.drawable.ic_chigap_call_out
        }

        // Conference type wins over direction, so a missed outgoing AUDIO_CONF call gets
        // call_type_missed_audio_conf rather than call_type_unanswered; a null direction on an
        // unmissed non-conference call gives call_type_outbound.
        val callTypeRes = if (
            entry.mediaType == MediaType.AUDIO_CONF
            && entry.missedCall
        ) {
            R.string.call_type_missed_audio_conf
        } else if (entry.mediaType == MediaType.AUDIO_CONF) {
            R.string.call_type_audio_conf_answered
        } else if (entry.missedCall && entry.direction == CallDirection.OUTGOING) {
            R.string.call_type_unanswered
        } else if (entry.missedCall && entry.direction == CallDirection.INCOMING) {
            R.string.call_type_missed
        } else if (entry.direction == CallDirection.INCOMING) {
            R.string.call_type_incoming_voice_call
        } else if (entry.direction == CallDirection.OUTGOING) {
            R.string.call_type_outgoing_voice_call
        } else {
            R.string.call_type_outbound
        }

        // A null media type falls back to the audio label, the same as AUDIO.
        val mediaTypeRes = entry.mediaType?.let { mediaType ->
            when (mediaType) {
                MediaType.AUDIO -> R.string.audio_call
                MediaType.VIDEO -> R.string.video_call
                MediaType.AUDIO_CONF -> R.string.audio_conf_call
            }
        } ?: R.string.audio_call

        return CallLogItem(
            callId = entry.callId ?: "",
            contactId = entry.contactId,
            number = MsisdnHelper.addPlus(entry.msisdn) ?: "",
            calleeName = MsisdnHelper.addPlus(entry.calleeTitle),
            avatarUri = entry.avatarUri ?: entry.actualAvatarUri ?: entry.acpPhotoThumbUri,
            avatarColor = getRandomColor(),
            calleeInitials = calleeTitle,
            startDateTime = callInfo,
            timestamp = startTimestamp,
            channel = entry.channel ?: CallChannel.IP,
            mediaType = entry.mediaType,
            directionIcon = direction,
            directionText = callTypeRes,
            mediaText = mediaTypeRes,
            isTorronorUser = entry.isTorronor,
            isMissedCall = entry.missedCall,
        )
    }

    private fun formatDate(startTimestamp: Long): String {
        // Checked in order: zero, calendar today, calendar yesterday, the last seven days as
        // day-of-week, then the full date. For example, a call three days ago prints the "EEE" day
        // abbreviation.
        return when {
            startTimestamp == 0L -> ""
            isToday(startTimestamp) -> resources.getString(R.string.call_item_date_today)
            isYesterday(startTimestamp) -> resources.getString(R.string.call_item_date_yesterday)
            isWithinAWeek(startTimestamp) -> {
                callDayOfWeekFormatter.print(startTimestamp)
            }

            else -> callDateFormatter.print(startTimestamp)
        }
    }

    private fun formatDuration(durationTimestamp: Long?): String {
        if (durationTimestamp != null && durationTimestamp > 0) {
            // 3,600,000 ms is one hour, so 90,000 ms uses "mm:ss", while 3,700,000 ms uses
            // "HH:mm:ss".
            return if (durationTimestamp >= 3600_000) {
                TimeUtils.format(durationTimestamp, "HH:mm:ss", TimeUnit.MILLISECONDS)
            } else {
                TimeUtils.format(durationTimestamp, "mm:ss", TimeUnit.MILLISECONDS)
            }
        }
        // Null, zero and negative durations all give an empty string.
        return ""
    }

    private fun isToday(timestamp: Long): Boolean {
        return DateUtils.isToday(timestamp)
    }

    private fun isYesterday(timestamp: Long): Boolean {
        // Shifting the timestamp forward one day and asking whether it lands today tests for
        // calendar yesterday in the device time zone.
        return DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)
    }

    private fun isWithinAWeek(timestamp: Long): Boolean {
        // A rolling window of 7 × 24 hours counted back from now, not a calendar week.
        val diff = System.currentTimeMillis() - timestamp
        return diff < DateUtils.WEEK_IN_MILLIS
    }


    /**
     * Проверяет, что строка состоит только из цифр
     */
    private fun isDigitsOnly(str: String): Boolean {
        var cp: Int
        var i = 0
        // Walks by code point rather than by char, so a surrogate pair advances i by 2; an empty
        // string returns true.
        while (i < str.length) {
            cp = Character.codePointAt(str, i)
            if (!Character.isDigit(cp)) {
                return false
            }
            i += Character.charCount(cp)
        }
        return true
    }

    companion object {
        private val AVATAR_COLORS = listOf(
            Color.RED,
            Color.GREEN,
            Color.BLUE,
        )

        /**
         * Example output in the trailing comment is for a Russian locale; month names follow the
         * resolved locale.
         */
        private const val CALL_DATE_EARLIER_PATTERN = "dd MMMM HH:mm" //23 мая 18:15
        private const val CALL_DATE_TODAY_PATTERN = "HH:mm:ss"
        private const val CALL_DATE_PATTERN = "dd.MM.YYYY"
        private const val CALL_DAY_OF_WEEK_PATTERN = "EEE" //пн,вт,ср
        private const val NO_NAME_PLACEHOLDER = "#"
    }
}
