/*
 * Drives the toolbar of a group chat: a participant-count subtitle, a typing subtitle that names
 * the typist, and a menu whose layout and actions depend on chat state and flags from the injected
 * config. The count subtitle is rebuilt only when the count changes, unless the caller forces it.
 * createMenu inflates one of three menus and wires item clicks to ChatAction values. updateMenu
 * then reveals the call item and tints it by conference state.
 */
package ru.mivitra.feature.chat.chat.toolbar

import android.graphics.PorterDuff
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.sip.api.conf.ConfState
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.feature.chat.di.ChatComponent
import ru.mivitra.feature.chat.domain.chat.UserChatAction
import timber.log.Timber

internal class GroupChatToolbar(
    fragment: ChatFragment,
    toolbar: Toolbar
) : ChatToolbar(fragment, toolbar), KoinComponent {

    /**
     * Last count written to the subtitle; null until the first update, so the first call always
     * sets the text.
     */
    private var oldParticipantsCount: Int? = null

    internal val config: ChatComponent.Config by inject()

    override fun setSubtitleByChatInfo(chatInfo: ChatInfo, forceUpdate: Boolean) {
        // The shown count is participantsCount plus one, e.g. 4 yields "5 participants"; the same
        // adjusted value is cached and compared next time.
        val newParticipantsCount = chatInfo.participantsCount + 1
        if (forceUpdate || !isSameParticipantsCount(newParticipantsCount)) {
            oldParticipantsCount = newParticipantsCount
            subtitleTv.text = fragment.resources.getQuantityString(
                R.plurals.chat_toolbar_sub_title_participants_pattern, newParticipantsCount, newParticipantsCount
            )

            // handle leaved chat state
            if (!chatInfo.isLeaved) {
                // After leaving the chat, the text is still refreshed but the subtitle is not made
                // visible again.
                showSubtitle()
            }
        }
    }

    override fun setTypingSubtitle(action: UserChatAction) {
        // Finds the typist among group participants by userId; no state, an unknown id or a blank
        // name falls back to bare typing dots.
        val user = oldChatState?.groupParticipants?.get(action.userId)?.displayName
        if (user.isNullOrBlank()) {
            subtitleTv.setText(R.string.chat_typing_dots)
        } else {
            subtitleTv.text = fragment.getString(R.string.chat_typing_dots_pattern, user)
        }
    }

    override fun createMenu(chatInfo: ChatInfo) {
        toolbar.menu.clear()
        when {
            // The left state wins over the search flag, so a left chat never gets the search menu.
            chatInfo.isLeaved -> toolbar.inflateMenu(R.menu.chat_toolbar_menu_group_leaved)
            isSearchAllowed() -> toolbar.inflateMenu(R.menu.chat_toolbar_menu_group_search)
            else -> toolbar.inflateMenu(R.menu.chat_toolbar_menu_group)
        }

        // The call item starts hidden in any menu variant; only updateMenu shows it, and only when
        // conference calls are enabled.
        toolbar.menu.findItem(R.id.make_call)?.isVisible = false

        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.leave_group_and_delete_chat -> {
                    // An owner in role-based mode with participants still present must transfer
                    // rights first; everyone else leaves and deletes directly.
                    if (isRolebaseAllowed() && isCurrentUserOwner() && !isParticipantsEmpty()) {
                        processAction(ChatAction.RequestTransferRights)
                    } else {
                        processAction(ChatAction.RequestLeaveGroupAndDeleteChat)
                    }
                }
                R.id.profile -> processAction(ChatAction.OpenProfile)
                R.id.search -> processAction(ChatAction.RequestSearchByChat)
                R.id.make_call -> processAction(ChatAction.HandleConfCallAction)

                else -> return@setOnMenuItemClickListener false
            }

            // Returning true marks the click as handled; unmatched ids return false above.
            return@setOnMenuItemClickListener true
        }
    }

    override fun updateMenu(chatState: ChatState) {
        if (!config.isConfCallsAvailable) {
            return
        }
        val item = toolbar.menu.findItem(R.id.make_call) ?: return
        item.isVisible = true
        Timber.tag("SIP/CONF/2").w("updateMenu() ${chatState.activeCallInfo?.state}")
        // No call info or NOT_EXISTS gives white, EXISTS green, ON_AIR blue.
        val color = when (chatState.activeCallInfo?.state) {
            ConfState.NOT_EXISTS -> R.color.clearWhite
            ConfState.EXISTS -> R.color.chat_material_green_700
            ConfState.ON_AIR -> R.color.chat_material_blue_400
            null -> R.color.clearWhite
        }
        // SRC_ATOP recolours the icon's opaque pixels while keeping its shape.
        item.icon?.setColorFilter(ContextCompat.getColor(fragment.requireContext(), color), PorterDuff.Mode.SRC_ATOP)
    }

    override fun getDefaultAvatarRes(): Int = R.drawable.chat_avatar_group_stub

    private fun isCurrentUserOwner(): Boolean {
        return oldChatState?.chatInfoExtended?.chatInfo?.ownerMsisdn == oldChatState?.sessionInfo?.msisdn
    }

    private fun isParticipantsEmpty(): Boolean = oldChatState?.chatInfoExtended?.chatInfo?.participantsCount == 0
    private fun isSameParticipantsCount(newParticipantsCount: Int): Boolean = oldParticipantsCount == newParticipantsCount

    private fun isSearchAllowed(): Boolean = config.enableSearchMessage
    private fun isRolebaseAllowed(): Boolean = config.enableRoleBasedMode
}
