/*
 * Turns a MessageReportRefDto into a DetailedStatusContactItem for display, printing its
 * millisecond timestamp as separate date and time strings. The locale and both formatters are
 * resolved lazily on the first mapping and then kept for the mapper's lifetime, so this instance
 * does not pick up a later locale change. The avatar color is drawn at random on every call, so
 * mapping the same report twice can give different colors.
 */
package ru.mivitra.detailedstatus.domain.model

import android.content.Context
import android.graphics.Color
import kotlin.random.Random
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto
import ru.mivitra.torronor.lib.android.helpers.locale.LocaleHelper
import ru.mivitra.shared.utils.common.TextUtils

class DetailedStatusContactItemMapper(context: Context, localeHelper: LocaleHelper) {

    private val locale by lazy { localeHelper.getCurrentLocale(context) }

    private val dateFormatter: DateTimeFormatter by lazy { DateTimeFormat.forPattern(DATE_PATTERN).withLocale(locale) }
    private val timeFormatter: DateTimeFormatter by lazy { DateTimeFormat.forPattern(TIME_PATTERN).withLocale(locale) }

    /**
     * Uniform pick from AVATAR_COLORS; the bound of nextInt is exclusive, so the index always
     * stays within the list.
     */
    private fun getRandomColor(): Int = AVATAR_COLORS[Random.nextInt(AVATAR_COLORS.size)]

    fun mapToItem(entry: MessageReportRefDto): DetailedStatusContactItem =
        DetailedStatusContactItem(
            msisdn = entry.msisdn,
            contactName = entry.displayName,
            avatarUri = entry.actualAvatarUri,
            avatarColor = getRandomColor(),
            contactInitials = if (entry.displayName.isNullOrBlank()) NO_NAME_PLACEHOLDER else TextUtils.getInitials(entry.displayName),
            status = entry.status,
            statusDate = dateFormatter.print(entry.statusUnixTimestampInMs),
            statusTime = timeFormatter.print(entry.statusUnixTimestampInMs)
        )

    private fun isDigitsOnly(string: String): Boolean {
        var i = 0
        while (i < string.length) {
            val cp = string.codePointAt(i)
            if (!Character.isDigit(cp)) {
                return false
            }
            i += Character.charCount(cp)
        }
        return true
    }

    companion object {
        private val AVATAR_COLORS = listOf(Color.RED, Color.GREEN, Color.BLUE)
        private const val NO_NAME_PLACEHOLDER = "#"
        private const val DATE_PATTERN = "YYYY, dd MMM"
        private const val TIME_PATTERN = "HH:mm"
    }
}
