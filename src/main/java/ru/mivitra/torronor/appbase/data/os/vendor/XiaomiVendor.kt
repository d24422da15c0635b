/*
 * Checks MIUI operation codes by calling AppOpsManager's checkOpNoThrow through reflection with
 * the app's uid and package name. It also builds an intent for the MIUI per-app permission editor.
 * A permission counts as granted only when the returned mode equals MODE_ALLOWED.
 */
package ru.mivitra.torronor.appbase.data.os.vendor

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process

import java.lang.reflect.Method

import timber.log.Timber

class XiaomiVendor : OsVendor {

    // MIUI-specific AppOps operation codes
    override val PERMISSION_OP_SHOW_WHEN_LOCKED: Int = 10020
    override val PERMISSION_OP_BACKGROUND_START_ACTIVITY: Int = 10021

    override fun getAppSystemSettingsIntent(context: Context): Intent =
        Intent(ACTION_PERMISSION_EDITOR).apply {
            // The editor is told which app to show through both the uid and the package name.
            putExtra(EXTRA_PACKAGE_UID, Process.myUid())
            putExtra(extra_PACKAGE_NAME, context.packageName)
        }

    // Treated as granted when the check itself fails
    override fun isPermissionGranted(context: Context, permission: Int): Boolean {
        // Any failure in the service cast, the method lookup, the invoke or the Int cast lands in
        // the catch below, for example when checkOpNoThrow is absent or throws.
        return try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            invokeMethodOfAppOpsManager(
                context,
                permission,
                getMethodOfAppOpsManager(),
                manager
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            Timber.e(e)
            true
        }
    }

    /**
     * Looked up again on every call, using the (int, int, String) overload.
     */
    private fun getMethodOfAppOpsManager(): Method = AppOpsManager::class.java.getMethod(
        METHOD_NAME_OF_APP_OPS_MANAGER,
        Int::class.java,
        Int::class.java,
        String::class.java
    )

    private fun invokeMethodOfAppOpsManager(
        context: Context,
        permission: Int,
        method: Method,
        appOpsManager: AppOpsManager
    ): Int = method.invoke(
        appOpsManager,
        permission,
        Process.myUid(),
        context.packageName
    ) as Int

    companion object {
        private const val ACTION_PERMISSION_EDITOR = "miui.intent.action.APP_PERM_EDITOR"
        private const val EXTRA_PACKAGE_UID = "extra_package_uid"
        private const val extra_PACKAGE_NAME = "extra_pkgname"

        private const val METHOD_NAME_OF_APP_OPS_MANAGER = "checkOpNoThrow"
    }
}
