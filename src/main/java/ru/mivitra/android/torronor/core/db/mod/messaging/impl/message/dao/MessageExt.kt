/*
 * Read-only helpers on Message: the body used for service messages, whether a message is a
 * supported service, a digits-only check and a day comparison.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.dao

import android.text.TextUtils
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.shared.lib.time.utils.DateUtils

/**
 * A digits-only body of a supported service message is kept; in every other case, non-service
 * messages included, the sender's number is returned.
 */
internal fun Message.getServiceMessageBody(): String? {
    return if (isSupportedService() && isMsisdn(body)) {
        body!!
    } else {
        senderUserMsisdn
    }
}

internal fun Message?.isSupportedService(): Boolean {
    return this?.run {
        serviceMessageId?.isSupported() == true
    } == true
}

internal fun isMsisdn(text: String?) = text?.let(TextUtils::isDigitsOnly) == true

/**
 * A null on either side counts as a new day.
 */
internal fun Message?.isAnotherDay(other: Message?): Boolean =
    this == null || other == null || !DateUtils.isSameDay(this.messageTimestamp(), other.messageTimestamp())
