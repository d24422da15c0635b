/*
 * Log tag string constants for use with tagged logging calls.
 */
package ru.mivitra.torronor.appbase.utils

const val TAG_PLIB_SESSION = "PLIB/SESSION"

const val TAG_FORWARD = "TAG_FORWARD"
