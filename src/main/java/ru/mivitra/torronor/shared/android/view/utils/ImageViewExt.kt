package ru.mivitra.torronor.shared.android.view.utils

import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import ru.mivitra.torronor.shared.R
import ru.mivitra.shared.android.widget.ovaldrawable.BitmapRecycledCareTransitionDrawable

/**
 * Set [newDrawable] into [AppCompatImageView] wherein previous image drawn into [AppCompatImageView] cross-fade
 * into [newDrawable].
 *
 * [avatarAnimDurationInMs] is cross-fade animation duration. Default duration will be pickup if no overriden value.
 * Image transition will be based on [BitmapRecycledCareTransitionDrawable]
 */
fun AppCompatImageView.setImageDrawableWithFade(
    newDrawable: Drawable,
    avatarAnimDurationInMs: Int = resources.getInteger(R.integer.anim_duration_default_in_ms)
) {
    // A running transition is unwrapped to the drawable it ends on
    val currentImageDrawable = when (val currentDrawable = drawable) {
        is BitmapRecycledCareTransitionDrawable -> currentDrawable.getDrawable(1)
        else -> currentDrawable
    }

    // Null, solid-color and recycled-bitmap drawables are all replaced by transparent, so the fade
    // starts from an empty image. A previous solid color is never faded out, and a recycled bitmap
    // is never drawn, since drawing it would throw.
    val inUseDrawable =
        if (currentImageDrawable == null ||
            currentImageDrawable is ColorDrawable ||
            currentImageDrawable is BitmapDrawable && currentImageDrawable.bitmap.isRecycled
        ) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            currentImageDrawable
        }

    val transDrawable = BitmapRecycledCareTransitionDrawable(
        arrayOf(
            inUseDrawable,
            newDrawable
        )
    )
    // The transition is started before it is attached so the first frame is already part of the
    // cross-fade.
    transDrawable.startTransition(avatarAnimDurationInMs)

    // Layer 1 holds newDrawable, which the next call unwraps as the current image, so rapid calls
    // chain from the latest target.
    setImageDrawable(transDrawable)
}

/**
 * Set [newDrawable] into [LinearLayoutCompat] wherein previous image drawn into [LinearLayoutCompat] cross-fade
 * into [newDrawable].
 *
 * [imageFadeDurationInMs] is cross-fade animation duration. Default duration will be pickup if no overriden value.
 * Image transition will be based on [BitmapRecycledCareTransitionDrawable]
 *
 * Will also make image repeatable.
 */
fun LinearLayoutCompat.setTiledImageDrawableWithFade(
    newDrawable: Drawable,
    imageFadeDurationInMs: Int = resources.getInteger(R.integer.anim_duration_default_in_ms)
) {
    // A running transition is unwrapped to the drawable it ends on
    val currentBackgroundDrawable = when (val currentDrawable = background) {
        is BitmapRecycledCareTransitionDrawable -> currentDrawable.getDrawable(1)
        else -> currentDrawable
    }

    val inUseDrawable =
        if (currentBackgroundDrawable == null ||
            currentBackgroundDrawable is ColorDrawable ||
            currentBackgroundDrawable is BitmapDrawable && currentBackgroundDrawable.bitmap.isRecycled
        ) {
            ColorDrawable(Color.TRANSPARENT)
        } else {
            currentBackgroundDrawable
        }

    // Both layers tile, so the old and new backgrounds repeat throughout the fade rather than
    // stretching.
    if (inUseDrawable is BitmapDrawable) inUseDrawable.setTileModeXY(
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT
    )
    if (newDrawable is BitmapDrawable) newDrawable.setTileModeXY(
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT
    )

    val transDrawable = BitmapRecycledCareTransitionDrawable(arrayOf(inUseDrawable, newDrawable))
    transDrawable.startTransition(imageFadeDurationInMs)

    // Layer 1 of this background is what the next call reads as the current drawable.
    background = transDrawable
}
