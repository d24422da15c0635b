/*
 * Holds shared animation constants, including one preconfigured rotation used as an endless
 * spinner.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object Animation {
    private const val DELAY_BEFORE_RETRY_DOWNLOAD_FILE = 3000L

    /**
     * Turns 0 to 359 degrees about the view's own centre, once every 700 ms, at constant speed,
     * repeating without end. This is one instance shared by every caller.
     */
    val ROTATE_ANIM_DEFAULT: RotateAnimation = RotateAnimation(
        0f,
        359f,
        android.view.animation.Animation.RELATIVE_TO_SELF,
        0.5f,
        android.view.animation.Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        interpolator = LinearInterpolator()
        repeatCount = android.view.animation.Animation.INFINITE
        duration = 700
    }

}
