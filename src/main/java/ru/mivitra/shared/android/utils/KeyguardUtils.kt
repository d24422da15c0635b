/*
 * Dismisses the lock screen for an activity, doing nothing for a null activity. From API 27 it
 * asks KeyguardManager to dismiss only when the keyguard is locked; below that it adds window
 * flags that dismiss the keyguard and show the window over it.
 */
@file:JvmName("KeyguardUtils")

package ru.mivitra.shared.android.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.view.WindowManager

import androidx.annotation.RequiresApi

fun Activity?.dismissKeyguard() {
    val activity = this ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        activity.dismissKeyguardOnOreoAndHigher()
    } else {
        activity.dismissKeyguardOnNougatAndLower()
    }
}

@RequiresApi(Build.VERSION_CODES.O_MR1)
private fun Activity.dismissKeyguardOnOreoAndHigher() {
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
    if (keyguardManager != null && keyguardManager.isKeyguardLocked) {
        keyguardManager.requestDismissKeyguard(this, null)
    }
}

private fun Activity.dismissKeyguardOnNougatAndLower() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
}
