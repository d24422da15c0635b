/*
 * Binds one administrator row: its name, a role label, a delete button and an avatar. The row
 * counts as the owner's when the item's msisdn appears among the owner list's msisdns. Such a row
 * shows the owner label and hides delete, and any other row shows the administrator label and the
 * delete button. The click callbacks are wired once, at construction, and take an Int that the
 * adapter treats as a row position, so bind only refreshes the views.
 */
package ru.mivitra.rbtransferrights.ui.chigap.recycler

import android.graphics.Color
import android.view.View
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.view.adapter.BaseViewHolder
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator
import ru.mivitra.rbtransferrights.ui.chigap.R
import ru.mivitra.rbtransferrights.ui.chigap.databinding.ItemRbtransferrightsAdministratorsBinding

internal class RbAdministratorViewHolder(
    private val binding: ItemRbtransferrightsAdministratorsBinding,
    onAdministratorClick: (Int) -> Unit,
    onAdministratorDeleteClick: (Int) -> Unit
) : BaseViewHolder(binding.root) {

    /**
     * Created on the first bind and reused after that, so the white text and fade set here last.
     * Every bind replaces the background color set here.
     */
    private val avatarLoader: AvatarLoader by lazy {
        AvatarLoader(binding.rbtransferrightsItemAvatar)
            .setTextColor(Color.WHITE)
            .setBackgroundColorRes(R.color.primary)
            .setFadeEnabled(true)
    }

    init {
        binding.root.setSafeOnClickListener(onAdministratorClick)
        binding.rbtransferrighsItemDelete.setSafeOnClickListener(onAdministratorDeleteClick)
    }

    fun bind(item: RbGroupAdministrator, owner: List<RbGroupAdministrator>, isDividerVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's layout space, even on the row where it is
        // hidden.
        binding.divider.visibility = if (isDividerVisible) View.VISIBLE else View.INVISIBLE
        val name = item.displayName
        binding.rbtransferrightsItemName.setText(name)
        // Ownership is decided by msisdn, not by item.isOwner: an item whose msisdn matches any
        // owner's gets the owner label and no delete button.
        val admin = owner.map { it.msisdn }.contains(item.msisdn)
        binding.rbtransferrighsItemRole.text =
            if (admin) {
                resources.getText(R.string.rbgroupchat_role_full_owner)
            } else {
                resources.getText(R.string.rbgroupchat_role_full_administrator)
            }
        binding.rbtransferrighsItemDelete.visibility = if (!admin) View.VISIBLE else View.GONE

        avatarLoader.setImageUri(item.photoUri)
            .setText(name)
            .setBackgroundColorRes(
                if (adapterPosition % 2 == 0) {
                    R.color.accent
                } else {
                    R.color.torronorSecondaryAccent
                }
            )
            .load()
    }
}
