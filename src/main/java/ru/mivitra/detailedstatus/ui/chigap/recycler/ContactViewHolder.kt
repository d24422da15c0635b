/*
 * Binds one contact row. It draws an avatar from the contact's image URI, or from the name as
 * text, and shows the name with the status date and time. The avatar colour comes from a theme
 * attribute, with a fixed colour as the fallback.
 */
package ru.mivitra.detailedstatus.ui.chigap.recycler

import android.graphics.Color
import android.util.TypedValue

import ru.mivitra.detailedstatus.domain.model.DetailedStatusContactItem
import ru.mivitra.detailedstatus.ui.chigap.R
import ru.mivitra.detailedstatus.ui.chigap.databinding.DetailedStatusContactItemBinding
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.shared.android.utils.getColorCompat

class ContactViewHolder(private val binding: DetailedStatusContactItemBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Resolved once per holder, on first use. It is null when the current theme does not define
     * the attribute, and that null sends bind to the fallback colour.
     */
    private val avatarBg: Int? by lazy {
        TypedValue().let {
            if (context.theme.resolveAttribute(R.attr.message_detailed_avatar_background_color, it, true)) {
                it.data
            } else {
                null
            }
        }
    }

    /**
     * Built lazily so this holder reuses one loader across rebinds. bind then sets the image, text
     * and background for each item.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.statusItemContactAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    fun bind(item: DetailedStatusContactItem) {
        val bgColorAvatar = avatarBg ?: itemView.resources.getColorCompat(R.color.daisyBush)
        avatarLoader.setImageUri(item.avatarUri)
            .setText(item.contactName, true)
            .setBackgroundColor(bgColorAvatar)
            .load()
        binding.statusItemContactName.text = item.contactName
        // Date and time are joined with a single space into one line of text.
        binding.statusItemSentDateTv.text = "${item.statusDate} ${item.statusTime}"
    }
}
