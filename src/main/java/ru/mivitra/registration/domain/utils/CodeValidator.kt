/*
 * Checks user input: a code must match the length from resources exactly, and a password must
 * match the pattern below.
 */
package ru.mivitra.registration.domain.utils

import android.content.Context

import ru.mivitra.registration.domain.R

fun String.isValidLength(context: Context): Boolean {
    val maxLength = context.resources.getInteger(R.integer.mr_fragment_verification_code_max_length)
    return this.length == maxLength
}

/**
 * The string needs at least one lowercase letter, one uppercase letter and one digit, and 8 to 12
 * characters in total.
 */
fun String.isValidPassword(): Boolean =
        this.contains("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,12}$".toRegex())
