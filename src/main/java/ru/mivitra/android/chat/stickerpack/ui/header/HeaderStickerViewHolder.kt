/*
 * Binds one pack header cell, painting it with the accent color when its position matches the
 * selection and with the theme's header color otherwise. The selection lives in a companion field
 * shared by every header holder. It starts at position 0 and changes only when a different header
 * is clicked, which then reports the new position through the constructor callback.
 */
package ru.mivitra.android.chat.stickerpack.ui.header

import android.util.TypedValue

import androidx.core.content.ContextCompat

import ru.mivitra.android.chat.stickerpack.R
import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.databinding.ChatStickersItemBaseBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder

class HeaderStickerViewHolder(
    private val binding: ChatStickersItemBaseBinding,
    private val onHeaderClick: (postition: Int) -> Unit
) : BaseViewHolder(binding.root) {

    private val stickerImageView = binding.stickerIv
    private val stickerRootView = binding.stickerRoot

    fun bindTo(headerSticker: Sticker, position: Int) {
        val headersColor = getAttributeHeaderColor(R.attr.chat_spin_headers_color)
        if (selectedPack == position) {
            stickerRootView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.accent
                )
            )
        } else {
            stickerRootView.setBackgroundColor(headersColor)
        }
        stickerImageView.setImageURI((headerSticker.uri))
    }

    /**
     * Resolves a theme attribute with references followed, so for a color attribute the returned
     * data is the final color value.
     */
    private fun getAttributeHeaderColor(
        attr: Int
    ): Int {
        val typedValue = TypedValue()
        val theme = stickerImageView.context.theme
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    init {
        binding.root.setSafeOnClickListener(this::onHeaderClick)
    }

    companion object {
        internal var selectedPack = 0
            private set
    }

    /**
     * Clicks on the already selected header are dropped, so the callback only fires on an actual
     * change.
     */
    private fun onHeaderClick(postition: Int) {
        if (postition == selectedPack) {
            return
        }
        selectedPack = postition
        onHeaderClick.invoke(postition)
    }
}
