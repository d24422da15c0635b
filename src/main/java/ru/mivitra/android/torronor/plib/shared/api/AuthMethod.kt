/*
 * Sealed credential variants, Kodik or Password, each holding a string value.
 */
package ru.mivitra.android.torronor.plib.shared.api

sealed class AuthMethod {

    enum class Supported {
        Kodik,
        Password
    }

    data class Kodik(val value: String) : AuthMethod()
    data class Password(val value: String) : AuthMethod()
}
