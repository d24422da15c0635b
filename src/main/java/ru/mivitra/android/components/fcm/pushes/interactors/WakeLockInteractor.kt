package ru.mivitra.android.components.fcm.pushes.interactors

import android.app.Application
import android.content.Context
import android.os.PowerManager

/**
 * Wakes the device for a push that has work to do while the screen is off.
 */
class WakeLockInteractor(private val app: Application) {

    /**
     * Holds a wake lock that turns the screen on and releases itself after WAKE_TIMEOUT_MS.
     */
    @Suppress("DEPRECATION")
    fun wakeupSync() {
        val pm = app.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return
        pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE,
            "torronor:push"
        ).acquire(WAKE_TIMEOUT_MS)
    }

    private companion object {
        const val WAKE_TIMEOUT_MS = 10_000L
    }
}
