/*
 * Keeps only digit characters, so "+7 (999) 12" becomes "799912".
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.utils

fun String.normalizeMsisdn(): String {
    return filter { it.isDigit() }
}
