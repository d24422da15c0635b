/*
 * Contract for turning a raw phone string into a normalized string.
 */
package ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer

interface NumberNormalizer {
    fun normalize(number: String): String
}
