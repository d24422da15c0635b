package ru.mivitra.torronor.appbase.utils

/**
 * Normalize MSISDN by removing any non-digit character from the string
 * @return Normalized MSISDN as a string
 */
fun String.normalizeMsisdn(): String = this.filter { it.isDigit() }
