/*
 * Feeds administrator rows to a RecyclerView and turns the click positions reported by holders
 * into RbGroupAdministrator callbacks. The shown rows change only through updateData, which merges
 * administrators and owners, diffs the result against the current rows, swaps both lists and then
 * dispatches the changes. Holders reach items and owner through this adapter when they bind and
 * when a click arrives, so the two lists must be replaced together and before the dispatch.
 */
package ru.mivitra.rbtransferrights.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.torronor.shared.android.view.adapter.BaseAdapter
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator
import ru.mivitra.rbtransferrights.ui.chigap.databinding.ItemRbtransferrightsAdministratorsBinding

internal class RbAdministratorsAdapter(
    private val onAdministratorClick: (RbGroupAdministrator) -> Unit,
    private val onAdministratorDeleteClick: (RbGroupAdministrator) -> Unit
) :
    BaseAdapter<RbAdministratorViewHolder, ItemRbtransferrightsAdministratorsBinding>(
        ItemRbtransferrightsAdministratorsBinding::inflate
    ) {

    private var items = emptyList<RbGroupAdministrator>()
    private var owner = emptyList<RbGroupAdministrator>()

    override fun provideViewHolder(
        binding: ItemRbtransferrightsAdministratorsBinding,
        viewType: Int
    ): RbAdministratorViewHolder {
        return RbAdministratorViewHolder(
            binding,
            onAdministratorClick = ::onAdministratorClick,
            onAdministratorDeleteClick = ::onAdministratorDeleteClick
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RbAdministratorViewHolder, position: Int) {
        // The divider shows on every row except the last. For example, with 3 items, positions 0
        // and 1 get it and position 2 does not.
        holder.bind(items[position], owner, position < items.size -1)
    }

    /**
     * The row is looked up when the click happens, so it resolves against the current items. The
     * position must fall inside items.
     */
    private fun onAdministratorClick(position: Int) {
        onAdministratorClick.invoke(items[position])
    }

    private fun onAdministratorDeleteClick(position: Int) {
        onAdministratorDeleteClick.invoke(items[position])
    }

    fun updateData(newAdministartors: List<RbGroupAdministrator>, newOwner: List<RbGroupAdministrator>) {
        // The diff is computed before items and owner are replaced, so it compares against the
        // previous lists.
        // Owners are appended after administrators. distinct() drops an owner already present
        // among administrators, compared by equality.
        val newItems = (newAdministartors + newOwner).distinct()
        val diffResult = DiffUtil.calculateDiff(
            RbAdministratorsDiffUtils(items, newItems, owner, newOwner),
        )
        // Both lists are assigned before the dispatch, so rows rebound by it read the new rows and
        // the new owner list.
        items = newItems
        owner = newOwner
        diffResult.dispatchUpdatesTo(this)
    }
}
