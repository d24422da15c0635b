/*
 * Extension predicates classify a MIME type string by a case-sensitive prefix on its top-level
 * type, so "Image/png" or " image/png" fails every check.
 */
package ru.mivitra.shared.android.utils

private const val IMAGE_PREFIX = "image/"
private const val VIDEO_PREFIX = "video/"
private const val AUDIO_PREFIX = "audio/"
private const val BINARY_PREFIX = "binary/"
private const val TEXT_PREFIX = "text/"
private const val APPLICATION_PREFIX = "application/"
private const val ALL_OTHER_PREFIX = "*/"

fun String.isImageMimeType() = startsWith(IMAGE_PREFIX)

fun String.isVideoMimeType() = startsWith(VIDEO_PREFIX)

fun String.isAudioMimeType() = startsWith(AUDIO_PREFIX)

fun String.isBinaryMimeType() = startsWith(BINARY_PREFIX)

fun String.isTextMimeType() = startsWith(TEXT_PREFIX)

fun String.isAppMimeType() = startsWith(APPLICATION_PREFIX)

fun String.isOtherMimeType() = startsWith(ALL_OTHER_PREFIX)
