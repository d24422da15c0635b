/*
 * Creates group chats on the backend and records them locally, and reads the current user and
 * stored chat info. createGroupChat normalizes participant and administrator MSISDNs, asks the
 * chat service for a new group id, then tries to upload and set an avatar for that id. After that
 * it stores a ChatInfo record through chatInfoProvider. Avatar failures are swallowed, so chat
 * creation still yields the backend id. Read methods move their work onto the io scheduler.
 */
package ru.mivitra.rbgroupchat.domain

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItemsNotNull
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.zipWith

class RbGroupChatInteractor(
    private val chatService: TorronorBackend.ChatService,
    private val chatInfoProvider: ChatInfoProvider,
    private val sessionProvider: UserSessionProvider,
    private val cache: ContactXDCacheDao,
    private val fileManager: FileManager,
    private val rbPhotoFileProvider: RbPhotoFileProvider,
    private val rbAvatarManager: RbAvatarManager,
    private val context: Context,
) {
    /**
     * Both lists are normalized before use, and the pair is destructured into two lists. The owner
     * is normalized separately and stays null when the owner or its msisdn is null.
     */
    fun createGroupChat(
        name: String,
        description: String?,
        photoUri: String?,
        participants: List<ContactsItemModel>,
        owner: ContactsItemModel?,
        administrators: List<ContactsItemModel>,
    ): Single<Long> = participants.toNormalizedMsisdns()
        .zipWith { administrators.toNormalizedMsisdns() }
        .flatMap { (participantsMsisdn, administratorsMsisdn) ->
            createGroupChatWithNormalizedParticipants(
                name = name,
                description = description,
                photoUri = photoUri,
                participantsMsisdn = participantsMsisdn,
                ownerMsisdn = owner?.msisdn?.normalizeMsisdn(),
                administratorsMsisdn = administratorsMsisdn
            )
        }

    /**
     * The backend chat is created first, because the avatar upload needs its chatId. Whatever
     * uploadAvatar returns is paired with the id. The local record is written in actOnSuccess, and
     * only the chatId is passed on.
     */
    private fun createGroupChatWithNormalizedParticipants(
        name: String,
        description: String?,
        photoUri: String?,
        participantsMsisdn: List<String>,
        ownerMsisdn: String?,
        administratorsMsisdn: List<String>,
    ): Single<Long> = chatService.chatCreateGroup(name, participantsMsisdn, description)
        .zipWith { chatId -> uploadAvatar(chatId, photoUri) }
        .actOnSuccess { (chatId, avatarAndImage) ->
            val (avatarId, image) = avatarAndImage
            // avatarId may be NO_ID and image null when the avatar step failed; createChat maps
            // NO_ID to a null backendAvatarId.
            createChat(
                chatId,
                name,
                description,
                participantsMsisdn,
                ownerMsisdn,
                administratorsMsisdn,
                avatarId,
                image
            )
        }
        .map { (chatId, _) -> chatId }

    /**
     * Fetches the photo file, generates an avatar id and uploads the file, giving a nested pair
     * ((file, avatarId), torronorFile). The first map flattens it to (avatarId, torronorFile). The
     * avatar is then set on the chat, and the result becomes (avatarId, local path). An error at
     * any step, including the file lookup or setting the avatar, becomes (NO_ID, null).
     */
    private fun uploadAvatar(chatId: Long, photoUri: String?): Single<Pair<Long, String?>> =
        rbPhotoFileProvider.getFile(context, photoUri)
            .zipWith { Single.just(rbAvatarManager.generateId()) }
            .zipWith { (file, avatarId) -> uploadImage(chatId, avatarId, file) }
            .map { t -> t.first.second to t.second }
            .actOnSuccess { (avatarId, _) -> chatService.chatSetAvatar(chatId, avatarId).ignoreElement() }
            .map<Pair<Long, String?>> { (avatarId, image) -> avatarId to image.path }
            .onErrorReturnItem(NO_ID to null)

    /**
     * The lists are copied with toList before storing. participantsCount counts only participants
     * that had a non-null msisdn, so three models with one null msisdn give 2.
     */
    private fun createChat(
        chatId: Long,
        name: String?,
        description: String?,
        participantsMsisdn: List<String>,
        ownerMsisdn: String?,
        administratorsMsisdn: List<String>,
        avatarId: Long,
        image: String?,
    ): Completable = chatInfoProvider.createChat(
        ChatInfo(
            chatId = chatId,
            chatType = ChatType.GROUP,
            chatTitle = name.orEmpty(),
            chatDescription = description,
            ownerMsisdn = ownerMsisdn,
            administratorsMsisdn = administratorsMsisdn.toList(),
            participantsMsisdn = participantsMsisdn.toList(),
            participantsCount = participantsMsisdn.size,
            avatarUri = image,
            backendAvatarId = if (avatarId != NO_ID) avatarId else null
        )
    )

    /**
     * Only emissions whose ready flag is set pass the filter. singleOrError turns the absence of
     * such an item into an error, which uploadAvatar's onErrorReturnItem absorbs.
     */
    private fun uploadImage(chatId: Long, avatarId: Long, avatarFile: File): Single<TorronorFile> =
        fileManager.sendChatAvatar(chatId, avatarId, avatarFile)
            .filter(TorronorFile::ready)
            .singleOrError()

    /**
     * Always produces a list with at most one element. It is empty only if the session lookup or
     * the mapping fails.
     */
    fun getCurrentUser(): Single<List<ContactsItem>> = sessionProvider.getSessionInfo()
        .map {
            // Prefers the cached contact for the session msisdn. If none is cached, a minimal item
            // uses the msisdn as both number and display name.
            cache.provideByMsisdn(it.msisdn)
                ?.let { cache ->
                    ContactsItem(
                        id = cache.contactId.acpContactId,
                        msisdn = cache.msisdn,
                        actualAvatarUri = cache.avatarUri,
                        displayName = cache.displayName,
                        isTorronorUser = cache.isTorronor,
                        isBlackListed = cache.isBlocked,
                        acpContactId = cache.contactId.acpContactId
                    )
                }
                ?: ContactsItem(msisdn = it.msisdn, displayName = it.msisdn)
        }
        .flatMapSingle { Single.just(listOf(it)) }
        .onErrorReturn { emptyList() }
        .subscribeOn(Schedulers.io())

    fun getChatInfo(chatId: Long): Single<ChatInfo> = chatInfoProvider.getChatInfo(chatId).subscribeOn(Schedulers.io())

    /**
     * Reads the leave flag and passes it, with the chat id, to openGroupProfileScreen on success.
     */
    private fun openGroupProfile(chatId: Long): Single<Boolean> = getLeavedFlag(chatId)
        .doOnSuccess { openGroupProfileScreen(it, chatId) }
        .subscribeOn(Schedulers.io())

    fun getLeavedFlag(chatId: Long): Single<Boolean> = chatInfoProvider.getChatInfo(chatId).map(ChatInfo::isLeaved).subscribeOn(Schedulers.io())

    private fun openGroupProfileScreen(isLeavedGroup: Boolean, chatId: Long) {
    }

    companion object {
        /**
         * Sentinel for "no avatar uploaded"; it is never sent as a real backend id.
         */
        private const val NO_ID = -1L

        /**
         * Drops models whose msisdn is null, then normalizes each remaining number, keeping the
         * original order.
         */
        fun List<ContactsItemModel>.toNormalizedMsisdns(): Single<List<String>> = Single.just(this)
            .mapItems(ContactsItemModel::msisdn)
            .filterItemsNotNull()
            .mapItems { it.normalizeMsisdn() }
    }
}
