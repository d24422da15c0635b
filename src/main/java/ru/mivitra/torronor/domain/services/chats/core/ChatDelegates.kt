/*
 * A contract for showing a message's status on a given image view, leaving the rendering to each
 * implementation.
 */
package ru.mivitra.torronor.domain.services.chats.core

import androidx.appcompat.widget.AppCompatImageView

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

interface ChatDelegates {

    fun setMessageStatus(message: Message, view: AppCompatImageView)
}
