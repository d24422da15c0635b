/*
 * Recycler adapter for shared files: it inflates rows from the item binding, binds them by
 * position, and turns a row click back into the file that the row shows.
 */
package ru.mivitra.rbsharedfiles.ui.recycler

import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy
import ru.mivitra.rbsharedfiles.domain.model.RbSharedFile
import ru.mivitra.rbsharedfiles.ui.databinding.ItemSharedfilesBinding

internal class RbSharedFilesAdapter(
    private val onFileClick: (RbSharedFile) -> Unit
) : BaseAdapter<RbSharedFileViewHolder, ItemSharedfilesBinding>(
    ItemSharedfilesBinding::inflate
) {

    /**
     * The file id is the diffing key when the list is reassigned.
     */
    var items by diffedListBy(RbSharedFile::id)

    override fun getItemCount(): Int = items.size

    override fun provideViewHolder(
        binding: ItemSharedfilesBinding,
        viewType: Int
    ): RbSharedFileViewHolder {
        return RbSharedFileViewHolder(binding) {
            onClick(it)
        }
    }

    override fun onBindViewHolder(holder: RbSharedFileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * This reads items at click time rather than bind time, so the lookup reflects the current
     * list.
     */
    private fun onClick(position: Int) {
        onFileClick(items[position])
    }
}
