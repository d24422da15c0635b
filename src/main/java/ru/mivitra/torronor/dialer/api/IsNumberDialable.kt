/*
 * Functional interface, so a lambda can act as this number check, called as
 * isNumberDialable(number).
 */
package ru.mivitra.torronor.dialer.api

fun interface IsNumberDialable {

    operator fun invoke(number: String): Boolean
}
