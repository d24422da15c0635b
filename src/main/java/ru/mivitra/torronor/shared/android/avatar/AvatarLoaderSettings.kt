/*
 * Mutable bag of avatar options that AvatarLoader reads whenever it loads. setDefaultSettings
 * writes back the same values the field initializers use, so a reused instance returns to its
 * initial state. The companion constants hold those defaults.
 */
package ru.mivitra.torronor.shared.android.avatar

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy.IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER

class AvatarLoaderSettings {

    var strategy = IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER

    var imageUri: String? = null

    @DrawableRes
    var placeholderRes: Int = R.drawable.avatar_private_stub

    var textValue: String? = null

    /**
     * Passed unchanged to OvalWithTextDrawable; no range is enforced here.
     */
    var textSizePercentage: Int = TEXT_SIZE_PERCENTAGE_DEFAULT

    @ColorInt
    var textColor: Int = TEXT_COLOR_DEFAULT

    @ColorInt
    var backgroundColor: Int = BACKGROUND_COLOR_DEFAULT

    var isFadeAnimEnabled: Boolean = FADE_ANIM_ENABLED_DEFAULT

    var fadeAnimDurationInMs: Int = FADE_ANIM_DURATION_IN_MS_DEFAULT

    var useGlide: Boolean = GLIDE_USE_DEFAULT

    var isGlideFixEnabled: Boolean = GLIDE_FIX_ENABLED_DEFAULT

    fun setDefaultSettings() {
        strategy = IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER
        imageUri = null
        placeholderRes = R.drawable.avatar_private_stub
        textValue = null
        textSizePercentage = TEXT_SIZE_PERCENTAGE_DEFAULT
        textColor = TEXT_COLOR_DEFAULT
        backgroundColor = BACKGROUND_COLOR_DEFAULT
        isFadeAnimEnabled = FADE_ANIM_ENABLED_DEFAULT
        fadeAnimDurationInMs = FADE_ANIM_DURATION_IN_MS_DEFAULT
        useGlide = GLIDE_USE_DEFAULT
        isGlideFixEnabled = GLIDE_FIX_ENABLED_DEFAULT
    }

    companion object {
        const val TEXT_SIZE_PERCENTAGE_DEFAULT = 40

        @ColorInt
        const val TEXT_COLOR_DEFAULT = Color.BLACK

        @ColorInt
        const val BACKGROUND_COLOR_DEFAULT = Color.WHITE

        const val FADE_ANIM_ENABLED_DEFAULT = false

        const val FADE_ANIM_DURATION_IN_MS_DEFAULT = 300

        const val GLIDE_USE_DEFAULT = true

        const val GLIDE_FIX_ENABLED_DEFAULT = true

        /**
         * Drawn by loadText whenever textValue is null or blank.
         */
        const val TEXT_DEFAULT = "-"
    }
}
