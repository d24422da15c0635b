/*
 * Builds a file name from a string's hashCode, so equal strings give the same name.
 */
@file:JvmName("UrlUtils")

package ru.mivitra.feature.chat.utils

fun String.convertToFileName(): String = hashCode().toString()
