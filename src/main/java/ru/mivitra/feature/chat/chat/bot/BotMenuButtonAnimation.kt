/*
 * Provides one shared vertical stretch animation, created lazily on first access and reused after
 * that.
 */
package ru.mivitra.feature.chat.chat.bot

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

object BotMenuButtonAnimation {
    val stretchVertically by lazy {
        ScaleAnimation(
            1f,
            1f,
            1f,
            1.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 250
            repeatMode = Animation.REVERSE
            // The first run plus three repeats gives four 250 ms passes that alternate up to 1.5x
            // height and back, ending at normal size after one second.
            repeatCount = 3
        }
    }
}
