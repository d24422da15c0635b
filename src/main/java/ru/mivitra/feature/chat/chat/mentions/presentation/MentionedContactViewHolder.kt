/*
 * Binds one contact row in the mentions list, showing an avatar and a display name, and reports
 * taps on the row or the avatar as the adapter position. A contact with id -1 shows a fixed
 * all-users icon and an accent-colored name. Any other contact gets an avatar loaded from its
 * photo URI, with its name as text and a background color picked by id parity.
 */
package ru.mivitra.feature.chat.chat.mentions.presentation

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.databinding.ChatMentionsRvItemBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.setOnClick

class MentionedContactViewHolder(
    private val binding: ChatMentionsRvItemBinding,
    onClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Resolved from the theme once, on first use, and then reused for every ordinary contact this
     * holder binds.
     */
    @get:ColorInt
    val textColor by lazy { getResourceIdFromAttribute(R.attr.colorOnPrimary) }

    private val avatar: AppCompatImageView by lazy { binding.miAvatar }

    private val name: TextView by lazy { binding.miName }

    private val avatarLoader by lazy {
        AvatarLoader(avatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        // Shared by the row and the avatar, and the position is forwarded only while hasPosition
        // is true.
        val function: () -> Unit = {
            if (hasPosition)
                onClick.invoke(adapterPosition)
        }
        setOnClick(binding.root, function)
        setOnClick(avatar, function)
    }

    fun bind(item: ContactsSearchDTO) {
        val contactName = item.displayName
        when {
            item.id == -1L -> {
                avatar.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_all_users,
                        context.theme
                    )
                )
                name.setTextColor(getResourceIdFromAttribute(R.attr.colorAccent))
            }
            else -> {
                // Even ids get the accent background and odd ids the secondary accent, so id 7
                // gives torronorSecondaryAccent.
                val backgroundColor = if (item.id % 2 == 0L) {
                    R.color.accent
                } else {
                    R.color.torronorSecondaryAccent
                }
                // actualAvatarUri is used over acpPhotoThumbUri when both are set.
                val photo = item.actualAvatarUri ?: item.acpPhotoThumbUri
                name.setTextColor(textColor)
                avatarLoader
                    .setImageUri(photo)
                    .setText(contactName)
                    .setBackgroundColorRes(backgroundColor)
                    .load()
            }
        }
        name.text = contactName
    }

    /**
     * Resolves a theme attribute, following references, and returns the TypedValue's data, which
     * the callers use as a color int.
     */
    @ColorInt
    private fun getResourceIdFromAttribute(@AttrRes attrResId: Int) =
        TypedValue()
            .apply { context.theme.resolveAttribute(attrResId, this, true) }
            .data
}
