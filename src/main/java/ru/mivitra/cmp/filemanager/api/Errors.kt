/*
 * Builds error messages: to puts a non-empty detail after the default text, and or uses the detail
 * in place of the default.
 */
@file:JvmName("ErrorsKt")

package ru.mivitra.cmp.filemanager.api

infix fun String.to(message: String): String = if (this.isEmpty()) message else "$message: $this"

infix fun String.or(message: String): String {
    return if (this.isEmpty()) message else this
}
