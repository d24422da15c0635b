/*
 * Tells whether the permission, given by its string name, is currently granted in the given
 * context.
 */
package ru.mivitra.registration.domain.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

const val PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"

fun String.checkPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, this) == PackageManager.PERMISSION_GRANTED
