/*
 * Pairs a success flag with a message text describing an outcome.
 */
package ru.mivitra.cmp.plib.api.billing

data class BillingResponse(
    val succeeded: Boolean,
    val message: String
)
