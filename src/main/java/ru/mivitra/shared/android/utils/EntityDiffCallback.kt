package ru.mivitra.shared.android.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same entity when [identifier] gives the same key, and unchanged when they are
 * equal.
 */
class EntityDiffCallback<T, K>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val identifier: (T) -> K
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        identifier(oldItems[oldItemPosition]) == identifier(newItems[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
