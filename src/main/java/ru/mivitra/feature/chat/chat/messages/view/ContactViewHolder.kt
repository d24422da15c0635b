/*
 * Shows a chat message that carries a contact name and number as a list row, adds a
 * save-to-contacts item to its long-press menu and opens the contact's profile on tap. On each
 * bind the base binding runs first, then the two texts are filled, the holder subscribes to the
 * multiple-choice LiveData, and the click listener goes on the view button if the layout has one,
 * or on the row view otherwise. While selection mode is on, only web URLs in the number are
 * linked; otherwise all link kinds are. A tap with the checkbox visible goes to the base click
 * handling instead of opening the profile.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.text.util.Linkify
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.domain.message.contactName
import ru.mivitra.feature.chat.domain.message.contactNumber

abstract class ContactViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View
) : MessageViewHolder(settings, parent, view) {

    private val contactNameTv: AppCompatTextView = view.findViewById(R.id.contact_name_tv)
    private val contactNumberTv: AppCompatTextView = view.findViewById(R.id.contact_number_tv)
    /**
     * Both lookups may return null because a layout can omit these views; without an avatar view,
     * avatarLoader stays null and avatar loading is skipped.
     */
    private val contactAvatar = view.findViewById<AppCompatImageView?>(R.id.contact_icon_iv)
    private val contactViewButton = view.findViewById<AppCompatButton?>(R.id.contact_view_button)

    private val actionProcessor = settings.actionProcessor

    private var observedMultipleChoiceMode: LiveData<Boolean>? = null
    /**
     * One observer instance is kept so that it can be removed from the LiveData observed at the
     * previous bind.
     */
    private val multipleChoiceModeObserver = Observer<Boolean> {
        if (it) {
            Linkify.addLinks(contactNumberTv, Linkify.WEB_URLS)
        } else {
            Linkify.addLinks(contactNumberTv, Linkify.ALL)
        }
    }

    private val avatarLoader = contactAvatar?.let {
        MessageAvatarLoader(settings, it)
    }

    override fun onViewAttachedToWindow(holder: MessageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Selecting the name view lets a marquee ellipsize, if the layout sets one, scroll the
        // text.
        contactNameTv.isSelected = true
    }

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        // In selection mode, nothing is added, not even the base menu items.
        if (menu != null && !isMultipleChoiceModeActive) {
            addMenuItem(menu, R.string.chat_save_to_contacts)
            super.onCreateContextMenu(menu, v, menuInfo)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The save item is matched by the string resource id given to addMenuItem. The action
        // takes the displayed texts, and true is returned for both branches.
        if (item.itemId == R.string.chat_save_to_contacts) {
            processAction(
                ChatAction.SaveToContacts(
                    contactNameTv.text.toString(),
                    contactNumberTv.text.toString()
                )
            )
        } else {
            super.onMenuItemClick(item)
        }
        return true
    }

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (Int, Boolean) -> Unit,
        isMultipleChoiceMode: LiveData<Boolean>,
        multiChoicedMessagesList: List<Message>,
        firstUnreadMessageIndex: LiveData<Long>?
    ) {
        super.bindTo(
            message,
            inTheBottomOfTheList,
            boxChecking,
            isMultipleChoiceMode,
            multiChoicedMessagesList,
            firstUnreadMessageIndex
        )
        contactNameTv.text = message.contactName
        contactNumberTv.text = message.contactNumber
        initCheckBox(isMultipleChoiceMode)
        initListeners(contactViewButton ?: view, message)
        avatarLoader?.loadContactAvatar(message)
    }

    private fun initCheckBox(isMultipleChoiceMode: LiveData<Boolean>) {
        // Without this, a recycled holder would still react to the LiveData of its earlier bind.
        observedMultipleChoiceMode?.removeObserver(multipleChoiceModeObserver)
        observedMultipleChoiceMode = isMultipleChoiceMode
        isMultipleChoiceMode.observe(settings.lifecycleOwner, multipleChoiceModeObserver)
    }

    private fun initListeners(view: View, message: Message) {
        view.setOnClickListener {
            // A visible checkbox marks selection mode, so the tap toggles selection instead.
            if (this.itemCheckBox?.visibility == View.VISIBLE) {
                super.onClick(it)
            } else {
                openContactProfile(message)
            }
        }
    }

    private fun openContactProfile(message: Message) {
        // The profile action reads the message fields, while the save action reads the displayed
        // text.
        val contactNumber = message.contactNumber
        val contactName = message.contactName
        val profile = ChatAction.OpenUserProfile(contactName, contactNumber)
        actionProcessor.processAction(profile)
    }
}
