/*
 * Compares two lists of background strings for DiffUtil. Items match when their strings are equal,
 * and rows holding the old or new selected background count as changed, so list updates and
 * selection moves are dispatched in one pass.
 */
package ru.mivitra.chatbackgroundselector.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil

internal class ChatBackgroundDiffUtil(
    private val oldList: List<String>,
    private val newList: List<String>,
    oldBackground: String,
    newBackground: String
) : DiffUtil.Callback() {
    /**
     * indexOf gives -1 when the background is absent, so no row is forced to change; with
     * duplicates, only the first match counts.
     */
    private val oldBackgroundPosition = oldList.indexOf(oldBackground)
    private val newBackgroundPosition = newList.indexOf(newBackground)

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    // Items at the previously or newly selected position are treated as changed so the check mark is redrawn
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return with(oldBackgroundPosition != oldItemPosition) {
            this && newBackgroundPosition != newItemPosition
        }
    }
}
