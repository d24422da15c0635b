/*
 * Toolbar for calendar chats. Its menu's period item opens the calendar dialog over the chat
 * fragment in COMMON mode and reports the click as handled. The subtitle is always hidden,
 * whatever the chat state, and the default avatar is a calendar icon instead of a profile
 * placeholder.
 */
package ru.mivitra.feature.chat.chat.toolbar

import androidx.appcompat.widget.Toolbar
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.ChatState
import ru.mivitra.torronor.shared.android.calendar.CalendarDialogFragment
import ru.mivitra.torronor.shared.android.calendar.CalendarMode

class CalendarChatToolbar(fragment: ChatFragment, toolbar: Toolbar) : ChatToolbar(
    fragment,
    toolbar
) {

    override fun createMenu(chatInfo: ChatInfo) {
        // Clearing before inflating keeps items from being added twice when the menu is rebuilt.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.chat_toolbar_menu_calendar)

        toolbar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.period -> {
                    CalendarDialogFragment.show(
                        fragment,
                        0,
                        CalendarMode.COMMON
                    )
                    true
                }

                R.id.search -> true

                else -> false
            }
        }
    }

    private var oldUserStatusText: String? = null

    /**
     * Neither the state nor forceUpdate is read; every call just hides the subtitle.
     */
    override fun setSubtitleByChatState(chatState: ChatState, forceUpdate: Boolean) {
        hideSubtitle()
    }

    private fun setSubtitleText(subtitleText: String?) {
        if (subtitleText.isNullOrBlank()) {
            hideSubtitle()
            return
        }

        subtitleTv.text = subtitleText
        showSubtitle()
    }

    private fun isSameUserTextOnlineStatus(subtitleText: String?): Boolean {
        return oldUserStatusText == subtitleText
    }

    override fun getDefaultAvatarRes(): Int {
        return R.drawable.chat_ic_calendar_month
    }
}
