/*
 * Adds a "save to gallery" entry to the context menu of media messages and turns a tap on it into
 * a SaveMediaItemToGallery action. All other menu handling is left to WithFileViewHolder, and the
 * file-size view is exposed only when the settings enable it.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction

@Suppress("LeakingThis")
abstract class MediaViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : WithFileViewHolder(settings, parent, view) {

    /**
     * Exposes the base class's size view only when file sizes are enabled in the settings, and
     * null otherwise.
     */
    override val fileSizeTv: AppCompatTextView? =
        if (settings.isFileSizeEnabled) super.fileSizeTv else null

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // In multiple-choice mode no items are added at all, not even those of the base class.
        if (!isMultipleChoiceModeActive) {
            menu ?: return
            menu.apply {
                // The string resource id also serves as the item id that onMenuItemClick matches.
                addMenuItem(this, R.string.chat_save_to_gallery)
            }
            super.onCreateContextMenu(menu, v, menuInfo)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_save_to_gallery -> {
                processAction(ChatAction.SaveMediaItemToGallery(message))
            }
            else -> super.onMenuItemClick(item)
        }
        // Always reports the click as handled, because the base class's result is ignored.
        return true
    }
}
