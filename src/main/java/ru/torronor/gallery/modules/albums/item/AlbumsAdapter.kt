/*
 * A RecyclerView adapter that inflates MgItemAlbumBinding rows, binds each album by position to an
 * AlbumHolder, and passes clicks to Listener.
 */
package ru.torronor.gallery.modules.albums.item

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.torronor.gallery.databinding.MgItemAlbumBinding
import ru.torronor.gallery.models.local.AlbumModel

class AlbumsAdapter(
    private val listener: Listener,
) : BaseAdapter<AlbumHolder, MgItemAlbumBinding>(MgItemAlbumBinding::inflate) {

    /**
     * The list starts empty, so the item count is zero until setItems is called.
     */
    private var dataSet: List<AlbumModel> = ArrayList()

    /**
     * This only swaps the list reference and sends no change notification here.
     */
    fun setItems(dataSet: List<AlbumModel>) {
        this.dataSet = dataSet
    }

    override fun provideViewHolder(binding: MgItemAlbumBinding, viewType: Int): AlbumHolder {
        return AlbumHolder(binding)
    }

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        holder.bindView(dataSet[position], listener)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    interface Listener {

        fun onItemClick(album: AlbumModel)
    }
}
