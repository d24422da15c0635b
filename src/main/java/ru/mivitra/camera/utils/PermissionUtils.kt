/*
 * Tests whether the receiver permission name is granted to the given context's app. The constant
 * names the camera permission.
 */
@file:JvmName("PermissionUtils")

package ru.mivitra.camera.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

const val PERMISSION_CAMERA = Manifest.permission.CAMERA

fun String.checkPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(context, this) == PackageManager.PERMISSION_GRANTED
}
