/*
 * Gives one short haptic pulse. On API 26 and later it uses VibrationEffect, and below that it
 * uses the older vibrate call that takes only a duration.
 */
package ru.mivitra.feature.chat.common

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtils {
    /**
     * Pulse length in milliseconds, used by both API branches.
     */
    private const val ONE_SHOT_DURATION_MS = 50L

    /**
     * One short vibration. Nothing happens without a context or a vibrator.
     */
    fun doOneShotVibration(context: Context?) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(ONE_SHOT_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            // Below API 26 VibrationEffect does not exist, so the older overload is the only
            // option there.
            @Suppress("DEPRECATION")
            vibrator.vibrate(ONE_SHOT_DURATION_MS)
        }
    }
}
