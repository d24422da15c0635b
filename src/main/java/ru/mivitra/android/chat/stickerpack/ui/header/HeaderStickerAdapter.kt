/*
 * Adapter for the row of pack headers, with one cell per entry in headerStickers, each showing
 * that sticker's image. Each cell takes an equal share of the parent's width, and the view holders
 * forward clicks as positions through onHeaderClick.
 */
package ru.mivitra.android.chat.stickerpack.ui.header

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import ru.mivitra.android.chat.stickerpack.api.dto.sticker.Sticker
import ru.mivitra.android.chat.stickerpack.databinding.ChatStickersItemBaseBinding
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter

class HeaderStickerAdapter(
    private val onHeaderClick: (Int) -> Unit
) : BaseAdapter<HeaderStickerViewHolder, ChatStickersItemBaseBinding>(
    ChatStickersItemBaseBinding::inflate
) {

    /**
     * Callers assign this list, and item count and binding read it directly. Its size is also the
     * divisor for each cell's width.
     */
    var headerStickers: List<Sticker> = emptyList()

    override fun provideViewHolder(binding: ChatStickersItemBaseBinding, viewType: Int) =
        HeaderStickerViewHolder(binding, onHeaderClick)

    /**
     * RecyclerView creates holders only when there are items to show, so the division below has a
     * nonzero divisor. For example, a 1080 px parent with 4 headers gives 270 px cells.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderStickerViewHolder {
        val viewBinding: ChatStickersItemBaseBinding = inflater.invoke(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Headers share the parent's width equally
        val layout = LinearLayout.LayoutParams(
            parent.width / headerStickers.size,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewBinding.root.layoutParams = layout.apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        return provideViewHolder(viewBinding, viewType)
    }

    override fun getItemCount(): Int {
        return headerStickers.size
    }

    override fun onBindViewHolder(holder: HeaderStickerViewHolder, position: Int) {
        holder.bindTo(headerSticker = headerStickers[position], position)
    }
}
