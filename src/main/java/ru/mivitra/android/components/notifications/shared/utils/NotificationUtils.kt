/*
 * Turns phone numbers and chat ids into notification ids, using the digit count and the fallback
 * id that Koin injects under named qualifiers.
 */
package ru.mivitra.android.components.notifications.shared.utils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber

internal object NotificationUtils : KoinComponent {

    private val lengthNotificationId by inject<Int>(named("LengthNotificationId"))
    private val defaultNotificationId by inject<Int>(named("DefaultNotificationId"))

    /**
     * Extracts last [lengthNotificationId] digits from [msisdn] number
     */
    fun convertMsisdnToNotificationId(msisdn: String): Int =
        try {
            // With a length of 4, "79001234567" gives 4567, and a shorter string is used whole. A
            // non-numeric tail makes toInt throw, which returns the default id.
            msisdn.takeLast(lengthNotificationId).toInt()
        } catch (e: Exception) {
            Timber.e(e)
            defaultNotificationId
        }

    /**
     * -[chatId].toInt() is used to get Int representation
     */
    fun convertChatIdToConfCallNotificationId(chatId: Long): Int =
        -chatId.toInt()
}
