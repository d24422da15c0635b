/*
 * Adapter for the shared-files list. Replacing items is diffed by file id. Each holder binds the
 * file at its position, and a click maps that position back to a file in items and passes the file
 * to onFileClick.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.recycler

import ru.mivitra.rbsharedfiles.ui.databinding.ItemSharedfilesBinding
import ru.mivitra.contactprofile.sharedfiles.domain.model.SharedFile
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.torronor.shared.android.view.adapter.diffedListBy

internal class SharedFilesAdapter(
    private val onFileClick: (SharedFile) -> Unit
) : BaseAdapter<SharedFileViewHolder, ItemSharedfilesBinding>(ItemSharedfilesBinding::inflate) {
    /**
     * Files are matched by SharedFile.id when the list is replaced, so two entries with the same
     * id count as one item.
     */
    var items by diffedListBy(SharedFile::id)

    override fun provideViewHolder(binding: ItemSharedfilesBinding, viewType: Int): SharedFileViewHolder {
        return SharedFileViewHolder(binding, ::onClick)
    }

    override fun onBindViewHolder(holder: SharedFileViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * The file is looked up only when the click happens, so it is taken from the current items
     * list.
     */
    private fun onClick(position: Int) {
        onFileClick(items[position])
    }
}
