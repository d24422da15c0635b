/*
 * Keeps only digits: "+7 (900) 123-45-67" becomes "79001234567".
 */
package ru.mivitra.shared.utils.common

fun String.normalizeMsisdn() = filter(Char::isDigit)
