/*
 * Tells DiffUtil how two lists of administrator rows differ. Rows are matched by msisdn and the
 * sizes come straight from the lists. A matched row counts as unchanged only when its displayed
 * fields agree and the old and new owner lists are equal.
 */
package ru.mivitra.rbtransferrights.ui.chigap.recycler

import androidx.recyclerview.widget.DiffUtil
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator

class RbAdministratorsDiffUtils(
    private val oldAdministrators: List<RbGroupAdministrator>,
    private val newAdministartors: List<RbGroupAdministrator>,
    private val oldOwner: List<RbGroupAdministrator>,
    private val newOwner: List<RbGroupAdministrator>
) :
    DiffUtil.Callback() {

    /**
     * Rows match when the msisdn matches.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldAdministrators[oldItemPosition].msisdn == newAdministartors[newItemPosition].msisdn
    }

    /**
     * Contents are equal only when name, photo, owner flag and the owner all match.
     * Otherwise the matched row is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldAdministrators[oldItemPosition].displayName == newAdministartors[newItemPosition].displayName
                && oldAdministrators[oldItemPosition].photoUri == newAdministartors[newItemPosition].photoUri
                && oldAdministrators[oldItemPosition].isOwner == newAdministartors[newItemPosition].isOwner
                && oldOwner == newOwner
    }

    override fun getOldListSize(): Int {
        return oldAdministrators.size
    }

    override fun getNewListSize(): Int {
        return newAdministartors.size
    }
}
