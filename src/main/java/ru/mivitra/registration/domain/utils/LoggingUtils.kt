/*
 * Shared log tag for the registration code.
 */
package ru.mivitra.registration.domain.utils

const val TAG_REGISTRATION = "TAG_REGISTRATION"
