/*
 * Builds activity PendingIntents and picks PendingIntent flags by comparing the running SDK level
 * against M and S, so callers need no version checks of their own.
 */
package ru.mivitra.android.components.notifications.shared.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * @return one-shot activity PendingIntent with an optional requestCode value.
 * It is immutable from API 23 on.
 */
fun Intent.generatePendingIntent(requestCode: Int = 0, context: Context): PendingIntent {
    return PendingIntent.getActivity(
        context,
        requestCode,
        this,
        PendingIntent.FLAG_ONE_SHOT or if (isAtLeastM()) PendingIntent.FLAG_IMMUTABLE else 0
    )
}

fun isAtLeastM(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

fun isAtLeastS(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}

/**
 * S is checked before M because every S device also passes the M check; devices below M get no
 * flag, since FLAG_IMMUTABLE only exists from API 23.
 */
fun mutableFlagBySdkVersion(): Int = when {
    isAtLeastS() -> PendingIntent.FLAG_MUTABLE
    isAtLeastM() -> PendingIntent.FLAG_IMMUTABLE
    else -> 0
}
