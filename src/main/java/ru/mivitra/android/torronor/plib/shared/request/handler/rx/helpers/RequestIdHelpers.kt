/*
 * Runs actions with a fresh request id and formats ids for log prefixes.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers

import java.util.Locale

fun <T> request(action: (Long) -> T): T = action(RequestIdProvider.next)

// -1 marks the absence of a request id
val Long.asRidPrefix: String
    get() = if (this == -1L) "" else "RID:$asRidHex: "

/**
 * Example: 255 becomes "000000FF"; longer values are not truncated.
 */
val Long.asRidHex: String
    get() = toString(16).uppercase(Locale.ROOT).padStart(8, '0')
