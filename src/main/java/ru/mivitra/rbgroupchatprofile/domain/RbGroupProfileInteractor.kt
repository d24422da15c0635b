/*
 * Builds and edits the group chat profile by pairing each backend chat call with a matching write
 * to the local chat store, made only after the backend call succeeds. Profile reads start in
 * getDetailedGroup, which rebuilds an RbDetailedGroup whenever the stored chat or the icon status
 * stream emits. Each rebuild zips participants, leave state, background, counts, notification flag
 * and the current user's owner and admin flags, and keeps the first combined result. Participant
 * rows merge contact lookups, the session user and an online status map. Avatar upload falls back
 * to the chat's previous avatar values on any error, so the local write that follows still runs.
 */
package ru.mivitra.rbgroupchatprofile.domain

import android.content.Context
import android.content.res.Resources
import androidx.collection.ArraySet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.io.File
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.TorronorFile
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.core.repo.contact.ContactsRepo
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.rbgroupchat.domain.RbPhotoFileProvider
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.core.RbContactProfileComponent
import ru.mivitra.rbgroupchatprofile.domain.model.RbDetailedGroup
import ru.mivitra.rbgroupchatprofile.domain.model.RbGroupParticipant
import ru.mivitra.rbgroupchatprofile.domain.provider.RbContactChatDataProvider
import ru.mivitra.rbgroupchatprofile.domain.util.getStatusText
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.switchIf
import ru.mivitra.shared.utils.rx.toObservable
import ru.mivitra.shared.utils.rx.zip
import ru.mivitra.shared.utils.rx.zipWith

class RbGroupProfileInteractor(
    chatDataProvider: RbContactChatDataProvider,
    settingsProvider: SettingsProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val contactsRepo: ContactsRepo,
    private val chatInteractor: ChatInteractor,
    private val chatService: TorronorBackend.ChatService,
    private val fileManager: FileManager,
    private val sessionProvider: UserSessionProvider,
    private val rbPhotoFileProvider: RbPhotoFileProvider,
    private val context: Context,
    private val sharedContentProvider: ChatSharedContentProvider,
    private val config: RbContactProfileComponent.Config,
    private val iconStatusObservable: IconStatusObserver,
) : RbBaseProfileInteractor(chatDataProvider, settingsProvider) {

    /**
     * The backend rename runs first, and the local name is updated only after it completes; a
     * backend error ends the Completable without touching local data.
     */
    fun acceptGroupName(chatInfo: ChatInfo, name: String) = chatService
        .chatSetName(chatInfo.chatId, name)
        .ignoreElement()
        .andThen(chatInfoProvider.updateGroupName(chatInfo.chatId, name))

    /**
     * The new description is saved locally by writing a copy of the whole ChatInfo through
     * createChat, and only after the backend accepts it.
     */
    fun acceptGroupDescription(chatInfo: ChatInfo, description: String) = chatService
        .chatSetDescription(chatInfo.chatId, description)
        .andThen(chatInfoProvider.createChat(chatInfo.copy(chatDescription = description)))

    /**
     * uploadAvatar never errors, because it falls back to the old values, so this local write
     * always happens. The NO_ID marker becomes a null backend avatar id.
     */
    fun acceptGroupAvatar(chatInfo: ChatInfo, photoUri: String?) = uploadAvatar(chatInfo, photoUri)
        .flatMapCompletable { (avatarId, avatarUri) ->
            chatInfoProvider.createChat(
                chatInfo.copy(
                    backendAvatarId = avatarId.takeIf { it != NO_ID },
                    avatarUri = avatarUri,
                ),
            )
        }

    /**
     * Gives the total of shared documents, links and media for the scope's chat, or a single 0
     * when the feature is off or no chat exists. For example, 3 docs, 2 links and 5 media give 10.
     */
    private fun getSharedContentCount(scope: ProfileScope): Observable<Int> =
        if (!config.sharedContentEnabled) {
            Observable.just(0)
        } else {
            // getChatId runs when this stream is built, not when it is subscribed; for a contact
            // scope it blocks until the chat lookup returns.
            getChatId(scope)
                .toObservable()
                // A zero id means there is no chat yet, so there is nothing to count
                .switchIf(Observable.empty()) { it == 0L }
                .flatMap { chatId: Long ->
                    zip(
                        sharedContentProvider
                            .getDocContents(chatId)
                            .map { docs -> docs.size },
                        sharedContentProvider
                            .getLinkContents(chatId)
                            .map { links -> links.size },
                        sharedContentProvider
                            .getMediaContents(chatId)
                            .map { medias -> medias.size },
                    ) { docCount, linkCount, mediaCount ->
                        getCommonCount(docCount, linkCount, mediaCount)
                    }
                }
                .defaultIfEmpty(0)
        }

    /**
     * Only CONTACT and GROUP scopes resolve. Any other type throws while getGroupDetails assembles
     * its zip, inside the switchMap in getDetailedGroup.
     */
    private fun getChatId(scope: ProfileScope): Long = when (scope.type) {
        ProfileScopeType.CONTACT -> getPrivateChatId(scope)
        ProfileScopeType.GROUP -> getGroupChatId(scope)
        else -> throw IllegalStateException("Wrong type chat")
    }

    /**
     * A scope without optionalId yields 0, which getSharedContentCount treats as no chat.
     */
    private fun getPrivateChatId(scope: ProfileScope): Long = scope.optionalId
            ?.let { chatInfoProvider.getPrivateChatIdByMsisdn(it).subscribeOn(Schedulers.io()).blockingGet() }
            ?: 0

    private fun getGroupChatId(scope: ProfileScope): Long = scope.id

    /**
     * The current time in milliseconds becomes the new avatar id. The first zip pairs the photo
     * file with that id, and the second adds the uploaded file. The map keeps only the id and the
     * file, and the backend is then told to use that id. Any error in these steps returns the
     * chat's existing backend id (or NO_ID) and avatar URI instead.
     */
    private fun uploadAvatar(
        chatInfo: ChatInfo,
        photoUri: String?,
    ): Single<Pair<Long, String?>> = rbPhotoFileProvider
        .getFile(context, photoUri)
        .zipWith { Single.just(System.currentTimeMillis()) }
        .zipWith { (photoFile, avatarId) -> uploadImage(chatInfo.chatId, avatarId, photoFile) }
        .map { (photoWithId, file) -> photoWithId.second to file }
        .actOnSuccess { (avatarId) ->
            chatService.chatSetAvatar(chatInfo.chatId, avatarId).ignoreElement()
        }
        .map { (avatarId, file) -> avatarId to file.path }
        .onErrorReturnItem((chatInfo.backendAvatarId ?: NO_ID) to chatInfo.avatarUri)

    /**
     * Only emissions marked ready pass. singleOrError fails if none arrives or more than one does,
     * and uploadAvatar turns that failure into its fallback pair.
     */
    private fun uploadImage(
        chatId: Long,
        avatarId: Long,
        file: File,
    ): Single<TorronorFile> = fileManager
        .sendChatAvatar(chatId, avatarId, file)
        .filter { it.ready }
        .singleOrError()

    /**
     * Returns the full participant list after the add: the stored members plus the new numbers not
     * already present, deduplicated. For example, stored [a, b] and new [b, c] send only [c] to
     * the backend and save {a, b, c} with a count of 3 and the admin list fetched from the
     * backend.
     */
    fun addGroupParticipants(
        chatInfo: ChatInfo,
        newParticipantsMsisdns: List<String>,
        loadRecentMessages: Boolean,
    ): Single<List<String>> = Single.just(newParticipantsMsisdns)
        .mapItems { it.normalizeMsisdn() }
        .map { notCurrentParticipants(it, chatInfo.participantsMsisdn) }
        .actOnSuccess {
            // Only the filtered numbers are sent; the following map still receives that same list
            // as addedMsisdn.
            chatService.chatAddParticipants(
                chatInfo.chatId,
                it,
                loadRecentMessages,
            )
                .ignoreElement()
        }
        .map { addedMsisdn ->
            ArraySet<String>().apply {
                addAll(chatInfo.participantsMsisdn!!)
                addAll(addedMsisdn)
            }
        }
        .zipWith { chatService.chatGetAdmins(chatInfo.chatId) }
        .actOnSuccess { (userContacts, admins) ->
            chatInfoProvider.createChat(
                chatInfo.copy(
                    participantsCount = userContacts.size,
                    participantsMsisdn = userContacts.toList(),
                    administratorsMsisdn = admins,
                ),
            )
        }.map { (currentParticipantsMsisdn, _) ->
            currentParticipantsMsisdn.toList()
        }

    /**
     * The normalized number is deleted on the backend first. It is then removed from the stored
     * list, and the chat is saved with the shortened list and its new size.
     */
    fun kickGroupParticipant(
        chatInfo: ChatInfo,
        participant: RbGroupParticipant,
    ): Completable = Single.fromCallable { participant.msisdn.normalizeMsisdn() }
        .actOnSuccess { chatService.chatDeleteParticipants(chatInfo.chatId, listOf(it)).ignoreElement() }
        .flatMap { updateParticipants(chatInfo, it) }
        .flatMapCompletable {
            chatInfoProvider.createChat(chatInfo.copy(participantsMsisdn = it, participantsCount = it.size))
        }

    /**
     * Leaving and deleting the chat are delegated entirely to chatInteractor.
     */
    fun leaveGroup(chatId: Long): Completable = chatInteractor.leaveAndDeleteChat(chatId)

    /**
     * Status values are ignored here and only trigger a rebuild. switchMap drops an unfinished
     * detail computation when newer chat info or status arrives.
     */
    fun getDetailedGroup(scope: ProfileScope): Observable<RbDetailedGroup> = Observable
        .combineLatest(
            getGroupChat(scope.id),
            iconStatusObservable.observe(),
            { chatInfo, _ -> chatInfo },
        )
        .switchMap { getGroupDetails(it, scope).toObservable() }

    /**
     * Keeps, in order, the new numbers absent from the current list.
     */
    private fun notCurrentParticipants(
        newParticipantsMsisdn: List<String>,
        currentParticipantsMsisdn: List<String>?,
    ): List<String> = newParticipantsMsisdn.filter {
        // With a null current list, the comparison is null rather than false, so no number passes.
        currentParticipantsMsisdn?.contains(it) == false
    }

    /**
     * Requires a non-null list. Only the first entry whose normalized form matches is removed.
     */
    private fun updateParticipants(chatInfo: ChatInfo, participantMsisdn: String): Single<List<String>> =
        chatInfo.participantsMsisdn!!
        .toMutableList()
        .apply { firstOrNull { it.normalizeMsisdn() == participantMsisdn }?.let { remove(it) } }
        .toList()
        .let { Single.just(it) }

    /**
     * Assembles the zip results into RbDetailedGroup in constructor argument order.
     */
    private fun collectDetails(
        info: ChatInfo,
        participants: List<RbGroupParticipant>,
        isLeaving: Boolean,
        backgroundImageUrl: String,
        sharedFilesCount: Int,
        notificationsEnabled: Boolean,
        isOwner: Boolean,
        isAdmin: Boolean,
        sharedContentCount: Int,
    ) = RbDetailedGroup(
        info,
        participants,
        isLeaving,
        backgroundImageUrl,
        sharedFilesCount,
        notificationsEnabled,
        isOwner,
        isAdmin,
        sharedContentCount,
    )

    /**
     * zip waits for one value from each of the eight streams. firstOrError then takes the first
     * set, so later updates come only through getDetailedGroup's outer stream. Null participant,
     * admin or owner fields become empty lists, and the owner is wrapped as a one-element list.
     */
    private fun getGroupDetails(
        group: ChatInfo,
        scope: ProfileScope,
    ): Single<RbDetailedGroup> = zip(
        getGroupParticipants(
            group.participantsMsisdn ?: emptyList(),
            group.administratorsMsisdn ?: emptyList(),
            group.ownerMsisdn?.let(::listOf) ?: emptyList(),
        ),
        observeGroupLeaving(scope.id),
        getChatBackgroundImageUrl(scope).toObservable(),
        getChatSharedFilesCount(scope).toObservable(),
        isEnabledNotifications(scope).toObservable(),
        isCurrentUserOwner(group.ownerMsisdn?.let(::listOf) ?: emptyList()).toObservable(),
        isCurrentUserAdmin(group.administratorsMsisdn ?: emptyList()).toObservable(),
        getSharedContentCount(scope),
    ) { list, isLeaving, backgroundImageUrl, sharedFilesCount, notificationsEnabled, isOwner, isAdmin, sharedContentCount ->
        collectDetails(
            group,
            list,
            isLeaving,
            backgroundImageUrl,
            sharedFilesCount,
            notificationsEnabled,
            isOwner,
            isAdmin,
            sharedContentCount,
        )
    }
        .firstOrError()

    /**
     * A session number found in the list is removed by the filter, so isEmpty gives true.
     */
    fun isCurrentUserOwner(ownerMsisdn: List<String>): Single<Boolean> = sessionProvider
        .getSessionInfo()
        .map { it.msisdn }
        .filter { !ownerMsisdn.contains(it) }
        .isEmpty

    /**
     * Checked the same way as ownership, against the administrator list.
     */
    fun isCurrentUserAdmin(adminMsisdn: List<String>): Single<Boolean> = sessionProvider
        .getSessionInfo()
        .map { it.msisdn }
        .filter { !adminMsisdn.contains(it) }
        .isEmpty

    /**
     * Emits true while the extended chat info list for this id is empty. Repeated equal values are
     * suppressed.
     */
    private fun observeGroupLeaving(chatId: Long): Observable<Boolean> = chatInfoProvider
        .getChatInfoExtendedAsObservableAsList(chatId)
        .map { list -> list.isEmpty() }
        .distinctUntilChanged()

    /**
     * Unlike observeGroupChat, equal consecutive ChatInfo values are dropped, so they do not
     * trigger a rebuild.
     */
    private fun getGroupChat(chatId: Long) = chatInfoProvider.getChatInfoAsObservable(chatId).distinctUntilChanged()

    fun observeGroupChat(chatId: Long) = chatInfoProvider.getChatInfoAsObservable(chatId)

    /**
     * The current user is appended after the participants, and distinctBy keeps the first entry
     * per number. If the user is already a member, that member's row is kept.
     */
    private fun getGroupParticipants(
        participantsMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        ownerMsisdn: List<String>,
    ): Observable<List<RbGroupParticipant>> = mapToRbGroupParticipants(
        observableGroupParticipants(participantsMsisdn),
        iconStatusObservable.observe(),
        observeCurrentUser(),
        administratorsMsisdn,
        ownerMsisdn,
    )
        .map { participants -> participants.distinctBy { it.msisdn } }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())

    /**
     * A list is produced only once every stream has emitted, and each later status map rebuilds
     * the whole list.
     */
    private fun mapToRbGroupParticipants(
        dtoStream: Observable<List<BriefContactDto>>,
        statusStream: Observable<Map<String, Pair<ComboStatus, Int?>>>,
        currentUserStream: Observable<BriefContactDto>,
        administratorsMsisdn: List<String>,
        ownerMsisdn: List<String>,
    ): Observable<List<RbGroupParticipant>> = Observable
        .combineLatest(
            dtoStream,
            currentUserStream,
            statusStream,
        ) { dtoList, currentUser, statusMap ->
            makeRbGroupParticipant(
                dtoList,
                statusMap,
                currentUser,
                administratorsMsisdn,
                ownerMsisdn,
            )
        }

    /**
     * The current user always becomes the last element before deduplication.
     */
    private fun makeRbGroupParticipant(
        dtoList: List<BriefContactDto>,
        statusMap: Map<String, Pair<ComboStatus, Int?>>,
        currentUser: BriefContactDto,
        administratorsMsisdn: List<String>,
        ownerMsisdn: List<String>,
    ): List<RbGroupParticipant> = (dtoList + currentUser)
        .map { toPresentationModel(it, statusMap, currentUser, administratorsMsisdn, ownerMsisdn) }

    /**
     * watch is called for every contact on every rebuild; its result is not used.
     */
    private fun toPresentationModel(
        dto: BriefContactDto,
        statusMap: Map<String, Pair<ComboStatus, Int?>>,
        currentUser: BriefContactDto,
        administratorsMsisdn: List<String>,
        ownerMsisdn: List<String>,
    ) = dto.let { iconStatusObservable.watch(dto.msisdn) }.let {
        // A number missing from the status map is shown as offline.
        val status = statusMap[dto.msisdn]?.first ?: offline(dto.msisdn)
        dto.toRbGroupParticipant(status, context.resources, administratorsMsisdn, ownerMsisdn, currentUser.msisdn)
    }

    /**
     * With no status, statusText is null and isOnline is false.
     */
    private fun BriefContactDto.toRbGroupParticipant(
        comboStatus: ComboStatus?,
        resources: Resources,
        administratorsMsisdn: List<String>,
        ownerMsisdn: List<String>,
        currentUserMsisdn: String?,
    ) = RbGroupParticipant(
        msisdn = msisdn,
        displayName = displayName,
        photoUri = avatarUri,
        isAdministrator = administratorsMsisdn.contains(msisdn),
        isOwner = ownerMsisdn.contains(msisdn),
        isCurrentUser = currentUserMsisdn == msisdn,
        statusText = comboStatus?.onlineStatus?.getStatusText(resources),
        isOnline = comboStatus?.onlineStatus?.online ?: false,
    )

    private fun offline(msisdn: String): ComboStatus = ComboStatus(OnlineStatus(msisdn, false, 0L))

    /**
     * One contact lookup per number, gathered into a single list. flatMapSingle does not keep
     * input order, an empty input emits an empty list, and a failed lookup fails the whole list.
     */
    private fun observableGroupParticipants(
        participantsMsisdn: List<String>,
    ): Observable<List<BriefContactDto>> = participantsMsisdn.toObservable()
        .flatMapSingle { contactsRepo.getByMsisdn(it) }
        .toList()
        .toObservable()

    /**
     * Emits the contact for the session number, or nothing if there is no session.
     */
    private fun observeCurrentUser() = sessionProvider
        .getSessionInfo()
        .flatMapSingle { contactsRepo.getByMsisdn(it.msisdn) }
        .toObservable()

    companion object {
        // Marks a missing backend avatar id; acceptGroupAvatar maps it back to null.
        private const val NO_ID = -1L

        // A null msisdn becomes an empty string, and the actual avatar is preferred over the
        // thumbnail.
        fun ContactsItemModel.toGroupParticipant(administratorsMsisdn: List<String>) =
            RbGroupParticipant(
                displayName = displayName,
                msisdn = msisdn ?: "",
                photoUri = actualAvatarUri ?: acpPhotoThumbUri,
                isAdministrator = administratorsMsisdn.contains(msisdn),
                isOwner = false,
                isCurrentUser = false,
            )
    }

    /**
     * Only the first selected contact is used, and an empty list ends in an error. After the
     * backend call, the new owner and a fresh admin list are saved locally. The emitted value is
     * the msisdn as given, not the normalized form.
     */
    fun changeOwner(
        chatId: Long,
        newOwner: List<ContactsItemModel>,
    ): Observable<String> = Observable.just(newOwner)
        .flatMapIterable { it }
        .firstOrError()
        .actOnSuccess {
            // A null msisdn is sent as an empty string; the number goes out normalized, as in
            // the participant calls.
            chatService.chatSetOwner(chatId, it?.msisdn.orEmpty().normalizeMsisdn())
        }
        .actOnSuccess {
            saveOwnerToDatabase(chatId, it.msisdn!!.normalizeMsisdn())
        }
        .map { it.msisdn!! }
        .toObservable()

    /**
     * Reads the stored chat and the backend admin list together, then rewrites the chat with the
     * new owner and those admins.
     */
    private fun saveOwnerToDatabase(chatId: Long, newOwnerMsisdn: String) = chatInfoProvider
        .getChatInfo(chatId)
        .zipWith { chatService.chatGetAdmins(chatId) }
        .flatMapCompletable { (chatInfo, admins) ->
            chatInfoProvider.createChat(
                chatInfo.copy(
                    ownerMsisdn = newOwnerMsisdn,
                    administratorsMsisdn = admins,
                ),
            )
        }

    /**
     * Sums the three counts; zero for all three gives 0.
     */
    private fun getCommonCount(
        docCount: Int,
        linkCount: Int,
        mediaCount: Int,
    ): Int = docCount + linkCount + mediaCount
}
