/*
 * Adds link behaviour on top of the text bubble. After the text binding, it loads link metadata
 * into the link and host text views and a preview into the image and web view, using addressUrl,
 * which subclasses set before calling bindTo. A tap on the bubble opens the address through a
 * browser action, and a long press shows a context menu with a share item. Both clear and destroy
 * wipe the two managers and the address, so a reused holder starts empty.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.messages.metadata.MetadataManager
import ru.mivitra.feature.chat.chat.messages.preview.PreviewManager

abstract class UrlViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : TextViewHolder(settings, parent, view) {

    /**
     * Built on first use in bindTo, so each holder looks its views up only once.
     */
    private val previewManager: PreviewManager by lazy {
        PreviewManager(
            image = view.findViewById(R.id.preview_iv),
            webView = view.findViewById(R.id.web_view),
            holderSettings = settings
        )
    }
    private val metadataManager: MetadataManager by lazy {
        MetadataManager(
            linkTextView = view.findViewById(R.id.body_url_link),
            hostTextView = view.findViewById(R.id.body_url_host),
        )
    }
    private val urlBubblePaddings: Int by lazy {
        this.getDimensionFromAttribute(R.attr.chat_padding_viewholder_size)
    }

    /**
     * Empty means there is no link, and taps then fall back to the base click handling.
     */
    protected var addressUrl = ""

    init {
        initOpenContextMenu()
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?,
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )

        // Runs after super.bindTo, so the text is bound before the link data is loaded.
        metadataManager.loadMetadata(url = addressUrl)
        previewManager.loadPreview(context = context, url = addressUrl)

        // Applied after the base binding, so this value is the one left on the bubble.
        setPadding(urlBubblePaddings)
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        // While multi-select is active, neither the share item nor the base menu items are added.
        if (menu == null || isMultipleChoiceModeActive) return

        addMenuItem(menu, R.string.chat_share)
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.string.chat_share -> processAction(ChatAction.ShareMessageLink(message))
            else -> super.onMenuItemClick(item)
        }
        // Every item is reported as handled, including items passed on to the base handler.
        return true
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // Wipes this holder's link state before the base teardown runs.
        reset()
        super.onDestroy(lifecycleOwner)
    }

    override fun clear() {
        reset()
        super.clear()
    }

    private fun reset() {
        previewManager.clear()
        metadataManager.clear()
        addressUrl = ""
    }

    // Opens the link in a browser unless the item is being selected, has no link or the avatar was tapped
    override fun onClick(view: View?) {
        when {
            itemCheckBox?.visibility == View.VISIBLE -> super.onClick(view)
            isCanNotOpenLink(view) -> super.onClick(view)
            // The non-null assertion holds because the previous branch already caught a null view.
            view!!.id == R.id.avatar_iv -> super.onClick(view)
            else -> processAction(ChatAction.NavigateToBrowser(addressUrl))
        }
    }

    private fun initOpenContextMenu() {
        // Only the right bubble container gets the tap and long-press listeners here.
        msgBubbleContainerRight.setOnClickListener(this)
        msgBubbleContainerRight.setOnLongClickListener { tryShowContextMenu() }
    }

    private fun isCanNotOpenLink(
        view: View?
    ) = view == null
            || addressUrl.isEmpty()
}
