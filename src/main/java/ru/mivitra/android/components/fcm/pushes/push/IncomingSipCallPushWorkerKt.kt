/*
 * Log tag constant for SIP call push handling.
 */
package ru.mivitra.android.components.fcm.pushes.push

internal const val LOG_TAG_CALL = "PUSH.SIP"
