/*
 * Contract for device-specific permission checks: each implementation supplies its own operation
 * codes, which callers pass back into isPermissionGranted, plus a settings intent.
 */
package ru.mivitra.torronor.appbase.data.os.vendor

import android.content.Context
import android.content.Intent

interface OsVendor {

    val PERMISSION_OP_SHOW_WHEN_LOCKED: Int
    val PERMISSION_OP_BACKGROUND_START_ACTIVITY: Int

    fun getAppSystemSettingsIntent(context: Context): Intent

    fun isPermissionGranted(context: Context, permission: Int): Boolean
}
