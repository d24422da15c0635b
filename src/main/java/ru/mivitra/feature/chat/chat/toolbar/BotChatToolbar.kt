/*
 * Toolbar for bot chats. Its menu offers only chat deletion, passed on as a ChatAction. The
 * subtitle shows the state's status text and is hidden when that text is null or blank. Updates
 * are skipped when the text matches the last one shown, unless forced.
 */
package ru.mivitra.feature.chat.chat.toolbar

import androidx.appcompat.widget.Toolbar
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState

class BotChatToolbar(fragment: ChatFragment, toolbar: Toolbar): ChatToolbar(fragment, toolbar) {

    /**
     * Starts as null, so an unforced first state whose status text is also null changes nothing.
     */
    private var oldUserStatusText: String? = null

    override fun createMenu(chatInfo: ChatInfo) {
        // Clearing first keeps repeated createMenu calls from stacking duplicate items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.chat_toolbar_menu_bot)

        toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when(it.itemId) {
                R.id.delete_chat -> {
                    processAction(ChatAction.RequestDeleteChat)
                    true
                }

                else -> false
            }
        }
    }

    override fun setSubtitleByChatState(chatState: ChatState, forceUpdate: Boolean) {
        val statusText = chatState.statusText
        if (!forceUpdate && isSameUserTextOnlineStatus(statusText)) return

        // Stored before display, so a later identical text is skipped even if this one hid the
        // subtitle.
        oldUserStatusText = statusText

        setUserStatusText(statusText)
    }

    private fun setUserStatusText(userStatusText: String?) {
        if (userStatusText.isNullOrBlank()) {
            hideSubtitle()
            return
        }

        subtitleTv.text = userStatusText
        showSubtitle()
    }

    private fun isSameUserTextOnlineStatus(userStatusText: String?): Boolean {
        return oldUserStatusText == userStatusText
    }

    override fun getDefaultAvatarRes(): Int {
        return R.drawable.profile_avatar_placeholder
    }
}
