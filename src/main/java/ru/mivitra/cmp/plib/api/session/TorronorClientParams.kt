/*
 * Client identification settings with a default user agent name and English language code.
 */
package ru.mivitra.cmp.plib.api.session

data class TorronorClientParams(
    val userAgentName: String = "torronor",
    val language: String = "en"
)
