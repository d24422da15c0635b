/*
 * Chooses what AvatarLoader shows first and which fallbacks follow a failure.
 */
package ru.mivitra.torronor.shared.android.avatar

enum class AvatarLoaderStrategy {
    ONLY_IMAGE_URI,
    IMAGE_URI_THEN_TEXT,
    IMAGE_URI_THEN_PLACEHOLDER,
    IMAGE_URI_THEN_TEXT_THEN_PLACEHOLDER,
    IMAGE_URI_AS_BLUR_BACKGROUND
}
