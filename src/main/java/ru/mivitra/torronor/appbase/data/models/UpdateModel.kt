/*
 * Holds current, necessary and optional update versions plus a market URL.
 */
package ru.mivitra.torronor.appbase.data.models

class UpdateModel(
        val currentVersion: BuildVersion,
        val necessaryUpdateVersion: BuildVersion,
        val optionalUpdateVersion: BuildVersion,
        val urlMarket: String
)
