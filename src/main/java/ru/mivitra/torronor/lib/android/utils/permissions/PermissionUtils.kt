/*
 * Checks, requests and explains Android runtime permissions for fragments and activities. A screen
 * first checks the permissions, for example those from allReadMediaPermissions, with
 * isAllPermissionsGranted or isAtLeastOnePermissionGranted. It then calls
 * showRequestPermissionAccessDialog, whose first listener starts the system request and whose
 * second opens the deny dialog. The deny dialog's second listener leads to this app's system
 * settings page. The result of the system request goes to the caller's onRequestPermissionsResult
 * under the given request code. PermissionUtils exposes the same helpers as plain functions that
 * take the receiver as their first argument.
 */
package ru.mivitra.torronor.lib.android.utils.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ru.mivitra.torronor.shared.android.view.utils.AlertDialogUtils

const val PERMISSION_READ_EXTERNAL_STORAGE =
    android.Manifest.permission.READ_EXTERNAL_STORAGE

const val PERMISSION_WRITE_EXTERNAL_STORAGE =
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE

/**
 * Request codes let onRequestPermissionsResult tell which request produced a result, so they must
 * differ from the other codes the same screen uses.
 */
const val REQUEST_CODE_READ_EXTERNAL_STORAGE = 201

const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 202


fun String.checkPermission(context: Context): Boolean {
    // Checks one permission against the given context; the result is true only for
    // PERMISSION_GRANTED.
    return ContextCompat.checkSelfPermission(
        context,
        this
    ) == PackageManager.PERMISSION_GRANTED
}


//----------------------
// Fragment
//-----------------------


fun Fragment.showRequestPermissionAccessDialog(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes positiveBtnResId: Int,
    @StringRes negativeBtnResId: Int,
    permissions: Array<String>,
    requestCode: Int
) {
    // The two listeners follow the button ids. The first starts the system permission request, and
    // the second replaces the request with the deny dialog.
    AlertDialogUtils.showAlertDialog(
        this,
        titleResId,
        messageResId,
        positiveBtnResId,
        negativeBtnResId,
        { _, _ ->  this.requestPermission(permissions, requestCode) },
        { _, _ -> showPermissionDenyDialog() }
    )
}

/**
 * @return READ_MEDIA_AUDIO, READ_MEDIA_VIDEO, READ_MEDIA_IMAGES (on API 33+) or READ_EXTERNAL_STORAGE on older devices.
 */
fun allReadMediaPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and later the old storage permission no longer covers media, so each media
        // type is asked for by its own permission.
        arrayOf(
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

/**
 * @return READ_MEDIA_IMAGES (on API 33+) or READ_EXTERNAL_STORAGE on older devices.
 */
fun readMediaImagePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

/**
 * An empty array gives true, because 0 granted equals size 0; every entry is checked and none is
 * skipped.
 */
fun Array<String>.isAllPermissionsGranted(context: Context): Boolean {
    val result = this.map { it.checkPermission(context) }
    return result.count { it } == this.size
}

/**
 * Unlike isAllPermissionsGranted, an empty array gives false here, because no entry can be
 * granted.
 */
fun Array<String>.isAtLeastOnePermissionGranted(context: Context): Boolean {
    val result = this.map { it.checkPermission(context) }
    return result.count { it } > 0
}


private fun Fragment.requestPermission(permissions: Array<String>, requestCode: Int) {
    // Uses the fragment's own request, so the result reaches this fragment's
    // onRequestPermissionsResult rather than only the activity's.
    requestPermissions(permissions, requestCode)
}

fun Fragment.showPermissionDenyDialog() {
    // The first listener does nothing, so that button only closes the dialog. The second listener
    // opens the app's settings, where the user can grant a permission that can no longer be
    // requested from the app.
    AlertDialogUtils.showAlertDialog(
        this,
        R.string.empty,
        R.string.description_permission_deny,
        R.string.description_permission_deny_ok,
        R.string.description_permission_deny_open_settings,
        { _, _ -> },
        { _, _ -> openSettingsApplication() }
    )
}


/**
 * Открывает настройки приложения.
 */
fun Fragment.openSettingsApplication() {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" URI selects this app's details page. The !! means the fragment must be
        // attached to a context when the button is pressed, or a NullPointerException is thrown.
        data = Uri.parse("package:" + this@openSettingsApplication.context!!.packageName)
        // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
        // page out of the back stack and the recents list once the user leaves it.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }.also { intent ->
        context!!.startActivity(intent)
    }
}

//----------------------
// Activity
//-----------------------

fun AppCompatActivity.showRequestPermissionAccessDialog(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes positiveBtnResId: Int,
    @StringRes negativeBtnResId: Int,
    permissions: Array<String>,
    requestCode: Int
) {
    AlertDialogUtils.showAlertDialog(
        this,
        titleResId,
        messageResId,
        positiveBtnResId,
        negativeBtnResId,
        { _, _ ->  this.requestPermission(permissions, requestCode) },
        { _, _ -> showPermissionDenyDialog() }
    )
}

private fun AppCompatActivity.requestPermission(permissions: Array<String>, requestCode: Int) {
    // ActivityCompat sends the result to this activity's onRequestPermissionsResult with
    // requestCode.
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}


fun AppCompatActivity.showPermissionDenyDialog() {
    // An activity is a Context, so the settings listener here resolves to
    // Context.openSettingsApplication.
    AlertDialogUtils.showAlertDialog(
        this,
        R.string.empty,
        R.string.description_permission_deny,
        R.string.description_permission_deny_ok,
        R.string.description_permission_deny_open_settings,
        { _, _ -> },
        { _, _ -> openSettingsApplication() }
    )
}

/**
 * Открывает настройки приложения.
 */
fun Context.openSettingsApplication() {
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        data = Uri.parse("package:" + this@openSettingsApplication.packageName)
        // NEW_TASK is needed when the receiver is a non-activity Context such as the application
        // context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }.also { intent ->
        startActivity(intent)
    }
}

/**
 * The helpers above with the receiver as the first argument, as the screens call them.
 */
object PermissionUtils {

    fun checkPermission(permission: String, context: Context): Boolean = permission.checkPermission(context)

    /**
     * The name is fully qualified because an unqualified call would resolve to this member and
     * recurse forever.
     */
    fun allReadMediaPermissions(): Array<String> =
        ru.mivitra.torronor.lib.android.utils.permissions.allReadMediaPermissions()

    fun isAllPermissionsGranted(permissions: Array<String>, context: Context): Boolean =
        permissions.isAllPermissionsGranted(context)

    fun showRequestPermissionAccessDialog(
        fragment: Fragment,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveBtnRes: Int,
        @StringRes negativeBtnRes: Int,
        permissions: Array<String>,
        requestCode: Int
    ) = fragment.showRequestPermissionAccessDialog(title, message, positiveBtnRes, negativeBtnRes, permissions, requestCode)

    fun showRequestPermissionAccessDialog(
        activity: AppCompatActivity,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveBtnRes: Int,
        @StringRes negativeBtnRes: Int,
        permissions: Array<String>,
        requestCode: Int
    ) = activity.showRequestPermissionAccessDialog(title, message, positiveBtnRes, negativeBtnRes, permissions, requestCode)

    fun showPermissionDenyDialog(fragment: Fragment) = fragment.showPermissionDenyDialog()

    fun showPermissionDenyDialog(activity: AppCompatActivity) = activity.showPermissionDenyDialog()
}
