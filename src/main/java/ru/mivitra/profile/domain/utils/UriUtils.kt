/*
 * Turns a filesystem path string into a file-scheme Uri, callable from Java through UriUtils.
 */
@file:JvmName("UriUtils")

package ru.mivitra.profile.domain.utils

import android.net.Uri
import java.io.File

fun String.convertToUri(): Uri {
    return Uri.fromFile(File(this))
}
