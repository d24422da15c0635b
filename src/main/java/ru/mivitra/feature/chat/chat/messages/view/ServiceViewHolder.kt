/*
 * Renders service rows in the chat list. bindTo first runs the shared message binding from the
 * base holder, then maps the message's serviceMessageId to a fixed localized string shown in a
 * single text view. Service rows do nothing on click or long press and always ask for an avatar.
 * They sit on the right-hand side by default, unless the caller passes leftBubble as true.
 * Releasing the row through clear disposes the holder's own disposable container before handing
 * over to the base cleanup.
 */
package ru.mivitra.feature.chat.chat.messages.view

import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import io.reactivex.disposables.CompositeDisposable
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.ServiceMessageType
import ru.mivitra.feature.chat.R

/**
 * The default view is inflated with attachToRoot false, since the list attaches row views itself.
 * A caller may pass its own view instead, which must still contain body_tv or the findViewById
 * below fails.
 */
class ServiceViewHolder(
    settings: MessageViewHolderSettings,
    parent: ViewGroup,
    view: View = LayoutInflater.from(parent.context).inflate(
        R.layout.chat_rv_item_service,
        parent,
        false
    ),
    private val leftBubble: Boolean = false
) : MessageViewHolder(settings, parent, view) {

    private val bodyTv: AppCompatTextView = view.findViewById(R.id.body_tv)

    private val compositeDisposable = CompositeDisposable()

    override fun isLeftBubble(): Boolean = leftBubble

    /**
     * Left empty, so a long press on a service row adds no menu items.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
    }


    override fun onClick(v: View?) = Unit

    override fun bindTo(
        message: Message,
        inTheBottomOfTheList: Boolean,
        boxChecking: (messageIndex: Int, isChecked: Boolean) -> Unit,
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
        // Each listed type resolves a string resource through the item view's resources, and
        // UNSUPPORTED blanks the text. Any other value leaves bodyTv untouched, so a recycled
        // holder keeps the text from the row it showed before.
        when (message.serviceMessageId) {
            ServiceMessageType.UNSUPPORTED -> bodyTv.text = ""
            ServiceMessageType.CREATED_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_created_group)
            ServiceMessageType.JOINED_TO_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_joined_to_group)
            ServiceMessageType.LEFT_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_left_group)
            ServiceMessageType.UPDATED_GROUP_PHOTO -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_updated_group_photo)
            ServiceMessageType.DELETED_FROM_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_deleted_from_group)
            ServiceMessageType.CHANGED_NAME_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_changed_name_group)
            ServiceMessageType.CHANGED_DESCRIPTION_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_changed_description_group)
            ServiceMessageType.BECAME_ADMINISTRATOR_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_became_administrator_group)
            ServiceMessageType.NO_LONGER_ADMINISTRATOR_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_no_longer_administrator_group)
            ServiceMessageType.BECAME_OWNER_GROUP -> bodyTv.text = view
                .resources
                .getString(R.string.service_message_became_owner_group)
            else -> Unit
        }

    }

    /**
     * Disposal runs before the base cleanup. A disposed CompositeDisposable disposes anything
     * added to it later, so it does not return to a usable state.
     */
    override fun clear() {
        compositeDisposable.dispose()
        super.clear()
    }

    override fun isShowAvatar(message: Message): Boolean = true
}
