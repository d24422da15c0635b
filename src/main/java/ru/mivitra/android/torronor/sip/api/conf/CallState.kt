/*
 * Per-chat snapshot pairing a conference with its ConfState; every field defaults to null.
 */
package ru.mivitra.android.torronor.sip.api.conf

data class CallState(
	val chatId: Long? = null,
	val conf: ActiveConf? = null,
	val state: ConfState? = null
)
