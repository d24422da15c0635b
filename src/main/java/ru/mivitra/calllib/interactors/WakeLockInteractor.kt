package ru.mivitra.calllib.interactors

import android.app.Application
import android.content.Context
import android.os.PowerManager

/**
 * Keeps the CPU awake while a call is handled, so the SIP stack keeps running with the screen off.
 */
class WakeLockInteractor(private val app: Application) {

    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * A second acquire while the lock is held does nothing; the lock ends by itself after
     * MAX_CALL_MS if it is never released.
     */
    @Synchronized
    fun acquire() {
        if (wakeLock?.isHeld == true) return
        val pm = app.getSystemService(Context.POWER_SERVICE) as PowerManager? ?: return
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "torronor:call").apply {
            setReferenceCounted(false)
            acquire(MAX_CALL_MS)
        }
    }

    @Synchronized
    fun release() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }

    private companion object {
        const val MAX_CALL_MS = 4 * 60 * 60 * 1000L
    }
}
