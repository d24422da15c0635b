/*
 * Creates a group chat on the backend, attaches an optional avatar and stores the chat locally.
 * Contacts are reduced to normalized MSISDNs, the backend returns a chat id, and that id drives
 * the avatar upload and the local ChatInfo record. The avatar steps run only after the backend
 * chat exists, because both the upload and chatSetAvatar need its id. Any avatar error becomes
 * NO_ID, so the local record is saved without backendAvatarId.
 */
package ru.mivitra.chatcreate.domain.interactors

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.chatcreate.domain.data.AvatarManager
import ru.mivitra.chatcreate.domain.data.PhotoFileProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItemsNotNull
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.zipWith

internal class CreateGroupChatInteractor(
    private val chatService: TorronorBackend.ChatService,
    private val chatInfoProvider: ChatInfoProvider,
    private val fileManager: FileManager,
    private val photoFileProvider: PhotoFileProvider,
    private val avatarManager: AvatarManager,
    private val context: Context,
) {

    /**
     * The returned Single emits the backend chat id once the local chat record has been written.
     */
    fun createGroupChat(
        name: String,
        description: String?,
        photoUri: String?,
        participants: List<ContactsItem>,
    ): Single<Long> = participants
        .toNormalizedMsisdns()
        .flatMap { createGroupChatWithNormalizedParticipants(name, description, photoUri, it) }

    /**
     * The pair from zipWith carries the chat id and the avatar id. The final map drops the avatar
     * id so callers see only the chat id.
     */
    private fun createGroupChatWithNormalizedParticipants(
        name: String,
        description: String?,
        photoUri: String?,
        participants: List<String>,
    ): Single<Long> = chatService.chatCreateGroup(name, participants, description)
        .zipWith { chatId -> chatId.uploadAvatar(photoUri) }
        .actOnSuccess { (chatId, avatarId) ->
            chatId.createChat(
                name = name,
                description = description,
                members = participants,
                avatarId = avatarId,
            )
        }
        .map { (chatId) -> chatId }

    /**
     * Generates a fresh avatar id, sends the file under it, then registers it with chatSetAvatar.
     * On success it emits that id, for example 42, and the local record stores 42.
     */
    private fun Long.uploadAvatar(photoUri: String?): Single<Long> = photoFileProvider.getFile(context, photoUri)
        .zipWith { Single.just(avatarManager.generateId()) }
        .actOnSuccess { (file, avatarId) ->
            uploadImage(
                chatId = this,
                avatarId = avatarId,
                file = file,
            )
        }
        .map { (_, avatarId) -> avatarId }
        .actOnSuccess { chatService.chatSetAvatar(this, it).ignoreElement() }
        // A failed avatar upload does not fail chat creation; the chat is created without an avatar
        .onErrorReturnItem(NO_ID)

    /**
     * The participant count is the size of the normalized list, so contacts without an MSISDN are
     * not counted.
     */
    private fun Long.createChat(
        name: String,
        description: String?,
        members: List<String>,
        avatarId: Long,
    ) = chatInfoProvider.createChat(
        ChatInfo(
            chatId = this,
            chatTitle = name,
            chatType = ChatType.GROUP,
            participantsMsisdn = members,
            participantsCount = members.size,
            chatDescription = description,
            backendAvatarId = avatarId.takeIf { it != NO_ID },
        )
    )

    /**
     * Completes only after the upload stream delivers its one item marked ready. The stream ends
     * in an error if no ready item arrives, and that error falls through to the NO_ID fallback.
     */
    private fun uploadImage(
        chatId: Long,
        avatarId: Long,
        file: File,
    ): Completable = fileManager
        .sendChatAvatar(chatId, avatarId, file)
        .filter { it.ready }
        .singleOrError()
        .ignoreElement()


    private companion object {
        // Marks a missing avatar. createChat turns it into a null backendAvatarId.
        const val NO_ID = -1L

        // Contacts with a null msisdn are dropped before normalization, so the participant list
        // can be shorter than the input.
        private fun List<ContactsItem>.toNormalizedMsisdns(): Single<List<String>> = Single.just(this)
            .mapItems { it.msisdn }
            .filterItemsNotNull()
            .mapItems { msisdn -> msisdn.normalizeMsisdn() }
    }
}
