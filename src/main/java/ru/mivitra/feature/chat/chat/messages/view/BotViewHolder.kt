/*
 * Base for bot message holders built on the text holder. The context menu has a single copy item,
 * which copies the message's view text or shows an error toast when there is nothing to copy.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.domain.message.getViewText

/**
 * Отображение сообщений Бота
 */
abstract class BotViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : TextViewHolder(settings, parent, view) {

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        // No menu is built while multiple choice mode is active, so a long press then adds no copy
        // item.
        if (menu == null || isMultipleChoiceModeActive) return
        menu.apply {
            addMenuItem(this, R.string.chat_copy_txt)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.string.chat_copy_txt -> {
                val viewText = message.getViewText()
                // Empty or whitespace-only text counts as nothing to copy and shows the toast; in
                // both branches the click is consumed.
                if (viewText.isNullOrBlank()) {
                    processAction(
                        action = ChatAction.ShowToastMessage(
                            stringRes = R.string.chat_copy_to_clipboard_error
                        )
                    )
                } else {
                    processAction(
                        action = ChatAction.CopyTextToClipboard(
                            spannedText = viewText
                        )
                    )
                }
                true
            }
            else -> false
        }
    }
}
