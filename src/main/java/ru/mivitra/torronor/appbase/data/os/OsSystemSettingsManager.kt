/*
 * Reports whether the app still lacks its lock-screen and background-start permissions, and
 * supplies an intent for the app's system settings screen. Both are delegated to the injected
 * OsVendor, and each permission check logs its result under one tag.
 */
package ru.mivitra.torronor.appbase.data.os

import android.content.Context
import android.content.Intent

import ru.mivitra.torronor.appbase.data.os.vendor.OsVendor

import timber.log.Timber

class OsSystemSettingsManager(
    private val vendor: OsVendor
) {

    fun getAppSystemSettingsIntent(context: Context): Intent =
        vendor.getAppSystemSettingsIntent(context)

    /**
     * True when either permission is missing; because || short-circuits, the background-start
     * check runs only when show-when-locked is granted.
     */
    fun isNotGrantedPermissionShowWhenLocked(context: Context): Boolean =
        !isGrantedPermissionShowWhenLocked(context) ||
            !isGrantedPermissionBackgroundStart(context)

    private fun isGrantedPermissionShowWhenLocked(context: Context): Boolean =
        vendor.isPermissionGranted(context, vendor.PERMISSION_OP_SHOW_WHEN_LOCKED)
            .also { Timber.tag("SystemViewModel").d("PERMISSION_OP_SHOW_WHEN_LOCKED=$it") }

    private fun isGrantedPermissionBackgroundStart(context: Context): Boolean =
        vendor.isPermissionGranted(context, vendor.PERMISSION_OP_BACKGROUND_START_ACTIVITY)
            .also { Timber.tag("SystemViewModel").d("PERMISSION_OP_BACKGROUND_START_ACTIVITY=$it") }
}
