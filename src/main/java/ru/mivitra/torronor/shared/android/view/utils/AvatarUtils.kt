/*
 * Shows an avatar in a CircleAvatarView. A non-blank image URI goes to the view's own one-argument
 * loadAvatar; otherwise the view gets a background color and one uppercase letter. The placeholder
 * variant uses a default drawable when both URI and name are blank.
 */
package ru.mivitra.torronor.shared.android.view.utils

import androidx.annotation.ColorRes

import ru.mivitra.design.widget.CircleAvatarView
import ru.mivitra.torronor.shared.R
import ru.mivitra.shared.android.utils.getColorCompat

fun CircleAvatarView.loadAvatar(imageUri: String?, name: String?, @ColorRes colorResource: Int? = R.color.accent) {
    if (imageUri == null || imageUri.isBlank()) {
        colorResource?.let(resources::getColorCompat)?.let(::setColor)

        // For the name "maria" the label is "M", while a null or empty name gives "#".
        val label = name?.firstOrNull()?.toString()?.toUpperCase() ?: "#"

        text = label
    } else {
        loadAvatar(imageUri)
    }
}

fun CircleAvatarView.loadAvatarOrPlaceholder(imageUri: String?, name: String?, @ColorRes colorResource: Int? = R.color.accent) {
    if (imageUri == null || imageUri.isBlank()) {
        if (name == null || name.isBlank()) {
            setImageResource(R.drawable.ic_tm_avatar_default)

            return
        }
    }

    loadAvatar(imageUri, name, colorResource)
}
