/*
 * Loads a contact avatar into an image view. It builds an AvatarLoader with white text, fading and
 * a primary background, then sets the image URI, the title text and a background colour chosen
 * from the id's parity, and calls load.
 */
package ru.mivitra.feature.search.utils

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import ru.mivitra.feature.search.R
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader

fun loadAvatar(
    imageView: AppCompatImageView,
    id: Long,
    title: String,
    avatarUri: String?,
) {
    val backgroundColorRes = generateBackgroundColorRes(contactId = id)
    generateAvatarLoader(imageView = imageView)
        .setImageUri(avatarUri)
        .setText(title)
        .setBackgroundColorRes(backgroundColorRes)
        .load()
}

private fun generateAvatarLoader(
    imageView: AppCompatImageView,
): AvatarLoader {
    return AvatarLoader(imageView = imageView)
        .setTextColor(color = Color.WHITE)
        .setBackgroundColorRes(resId = R.color.primary)
        .setFadeEnabled(enabled = true)
}

@ColorRes
private fun generateBackgroundColorRes(contactId: Long): Int {
    // Even ids such as 4 get accent; odd ids such as 7 or -3 get daisyBush, since -3 % 2 is -1,
    // not 0.
    return if (contactId % 2 == 0L) {
        R.color.accent
    } else {
        R.color.daisyBush
    }
}
