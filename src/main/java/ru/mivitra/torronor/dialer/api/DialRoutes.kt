/*
 * Value that DialRoutesVerifier.verify emits: an msisdn with gsm and torronor flags.
 */
package ru.mivitra.torronor.dialer.api

data class DialRoutes(
    val msisdn: String,
    val gsm: Boolean,
    val torronor: Boolean
)
