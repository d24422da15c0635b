/*
 * Fallback OsVendor that reports every permission as granted and returns an empty Intent, so
 * checks made through it never signal a missing permission.
 */
package ru.mivitra.torronor.appbase.data.os.vendor

import android.content.Context
import android.content.Intent

class DefaultVendor : OsVendor {

    override val PERMISSION_OP_SHOW_WHEN_LOCKED: Int = -1
    override val PERMISSION_OP_BACKGROUND_START_ACTIVITY: Int = -1

    override fun getAppSystemSettingsIntent(context: Context): Intent = Intent()
    override fun isPermissionGranted(context: Context, permission: Int): Boolean = true
}
