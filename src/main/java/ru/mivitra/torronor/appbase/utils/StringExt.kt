package ru.mivitra.torronor.appbase.utils

/**
 * Extract numbers and dots from string (e.g. app build version), then split them by dots.
 */
fun String.parseStringBuildVersion() =
    this.filter { it.isDigit() || it == '.' }.split('.')
