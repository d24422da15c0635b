/*
 * Handles a group chat's profile: renaming, changing the avatar, adding or removing members,
 * leaving, and building a combined view of the group. Each change calls the backend chat service
 * first and only then writes the result to the local store through chatInfoProvider, so a failed
 * server call leaves local data untouched. Member lists are rebuilt from the ChatInfo passed in,
 * so callers must pass a current snapshot whose participantsMsisdn is non-null. The read side
 * loads the chat once, then zips member lookups, leave state, background, shared-file count and
 * notification flag into a DetailedGroup.
 */
package ru.mivitra.contactprofile.domain

import android.content.Context
import android.net.Uri
import androidx.collection.ArraySet
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.contactprofile.domain.api.ContactProfileRepository
import ru.mivitra.contactprofile.domain.model.DetailedGroup
import ru.mivitra.contactprofile.domain.model.GroupParticipant
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.contactprofile.domain.util.AvatarManager
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.shared.lib.core.functional.either.Either
import ru.mivitra.shared.lib.core.functional.either.asSingle
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItems
import ru.mivitra.shared.utils.rx.mapItems
import ru.mivitra.shared.utils.rx.zip

/**
 * chatDataProvider and settingsProvider are only handed to the base class, which supplies the
 * background, file-count and notification reads used in getGroupDetails.
 */
class GroupProfileInteractor(
    chatDataProvider: ContactChatDataProvider,
    settingsProvider: SettingsProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val contactProfileRepo: ContactProfileRepository,
    private val chatInteractor: ChatInteractor,
    private val chatService: TorronorBackend.ChatService,
    private val fileManager: FileManager,
    private val context: Context
) : BaseProfileInteractor(chatDataProvider, settingsProvider) {
    /**
     * The local name is updated only after the server accepts it.
     */
    fun changeGroupName(chatInfo: ChatInfo, name: String): Completable =
        chatService.chatSetName(chatInfo.chatId, name)
            .flatMapCompletable {
                chatInfoProvider.updateGroupName(chatInfo.chatId, name)
            }

    fun changeGroupAvatar(chatInfo: ChatInfo, photoUri: String): Completable =
        if (photoUri.isBlank()) {
            // A URI of only spaces also counts as blank, so no file copy is attempted.
            Completable.error(IllegalArgumentException("Photo URI should not be empty."))
        } else {
            // If the copy yields a file that is not on disk, filter leaves nothing and toSingle
            // fails with NoSuchElementException. That error is rethrown below as
            // IllegalArgumentException, and any other error passes through unchanged.
            Either.asSingle {
                val uriWithContent = Uri.parse(photoUri)
                val fileExtension = FileUtils.getFileExtension(context, uriWithContent)
                FileUtils.copyUriContentToNewFile(
                    context,
                    MessageContentType.IMAGE,
                    uriWithContent,
                    fileExtension,
                    true,
                    true,
                    false
                )
            }
                .filter { it.exists() }
                .toSingle()
                .onErrorResumeNext { t ->
                    Single.error(
                        if (t is NoSuchElementException)
                            IllegalArgumentException("File under photoUri doesn't exist.", t)
                        else t
                    )
                }
                .flatMapCompletable { file ->
                    val avatarId = AvatarManager.generateId()

                    // Only emissions marked ready pass, and singleOrError needs exactly one of
                    // them: a stream with none, or with more than one, fails the whole change.
                    fileManager.sendChatAvatar(chatInfo.chatId, avatarId, file)
                        .filter { it.ready }
                        .singleOrError()
                        .actOnSuccess {
                            // The server is pointed at the avatar only after the upload under the
                            // same generated avatarId is ready.
                            chatService.chatSetAvatar(chatInfo.chatId, avatarId)
                                .ignoreElement()
                        }
                        .flatMapCompletable {
                            // The local record stores the uploaded item's path beside the id, so
                            // the new avatar can be shown from the local file.
                            chatInfoProvider.updateGroupAvatar(chatInfo.chatId, avatarId, it.path)
                        }
                }
        }

    fun addGroupParticipants(
        chatInfo: ChatInfo,
        newParticipantsMsisdns: List<String>,
        loadRecentMessages: Boolean = false
    ): Completable =
        Single.just(newParticipantsMsisdns).mapItems(String::normalizeMsisdn)
            .actOnSuccess {
                // The backend receives the normalized numbers, not the raw ones from the caller.
                chatService.chatAddParticipants(chatInfo.chatId, it, loadRecentMessages)
                    .ignoreElement()
            }
            .map { newParticipantsMsisdns ->
                ArraySet<String>(chatInfo.participantsMsisdn!!).apply {
                    // This lambda parameter hides the function argument and holds the normalized
                    // list. ArraySet drops duplicates, so existing [a, b] plus [b, c] gives three
                    // entries and a count of 3.
                    addAll(newParticipantsMsisdns)
                }
            }
            .flatMapCompletable {
                // The stored count is the size of the merged set, not the old count plus the
                // number added.
                chatInfoProvider.updateGroupParticipants(chatInfo.chatId, it.toList(), it.size)
            }

    /**
     * Numbers are sent and removed exactly as given. Removing [b, x] from [a, b, c] leaves [a, c]
     * with a count of 2; x, which is not in the list, is ignored.
     */
    fun kickGroupParticipants(chatInfo: ChatInfo, participantsMsisdn: List<String>): Completable =
        chatService.chatDeleteParticipants(chatInfo.chatId, participantsMsisdn)
            .map {
                ArraySet<String>(chatInfo.participantsMsisdn!!).apply {
                    removeAll(participantsMsisdn)
                }
            }
            .flatMapCompletable {
                chatInfoProvider.updateGroupParticipants(chatInfo.chatId, it.toList(), it.size)
            }


    fun kickGroupParticipant(chatInfo: ChatInfo, participant: GroupParticipant): Completable =
        Single.fromCallable { participant.msisdn.normalizeMsisdn() }
            .actOnSuccess {
                // The backend gets the normalized number, while local matching below compares
                // normalized forms of the stored entries.
                chatService.chatDeleteParticipants(chatInfo.chatId, listOf(it)).ignoreElement()
            }
            .map { msisdn ->
                // remove drops only the first entry whose normalized form matches, so a number
                // listed twice stays once in the stored list.
                chatInfo.participantsMsisdn!!.toMutableList()
                    .apply { firstOrNull { it.normalizeMsisdn() == msisdn }?.let { remove(it) } }
            }
            .flatMapCompletable {
                chatInfoProvider.updateGroupParticipants(chatInfo.chatId, it.toList(), it.size)
            }

    /**
     * Leaving is delegated in full to ChatInteractor, so this class makes no local update itself.
     */
    fun leaveGroup(chatId: Long): Completable =
        chatInteractor.leaveAndDeleteChat(chatId)

    /**
     * The chat is read once, so the member list comes from that snapshot. An empty searchQuery
     * keeps every member.
     */
    fun getDetailedGroup(scope: ProfileScope, searchQuery: String = ""): Observable<DetailedGroup> {
        return getGroupChat(scope.id).flatMapObservable { getGroupDetails(it, scope, searchQuery) }
    }

    private fun getGroupDetails(
        group: ChatInfo,
        scope: ProfileScope,
        searchQuery: String
    ): Observable<DetailedGroup> {
        // Its parameters follow the order of the zipped sources below.
        fun collectDetails(
            participants: List<GroupParticipant>,
            isLeaved: Boolean,
            backgroundUrl: String,
            sharedFilesCount: Int,
            isEnableNotifications: Boolean
        ): DetailedGroup {
            return DetailedGroup(
                group,
                participants,
                isLeaved,
                backgroundUrl,
                sharedFilesCount,
                isEnableNotifications
            )
        }

        // A chat with null participantsMsisdn is treated as having no members.
        return zip(
            getGroupParticipants(group.participantsMsisdn ?: listOf(), searchQuery),
            observeGroupLeaving(scope.id),
            getChatBackgroundImageUrl(scope).toObservable(),
            getChatSharedFilesCount(scope).toObservable(),
            isEnabledNotifications(scope).toObservable(),
            ::collectDetails
        )
    }

    /**
     * The group counts as left when the extended chat info list is empty. distinctUntilChanged
     * stops repeats of the same value from reaching the zip.
     */
    private fun observeGroupLeaving(chatId: Long): Observable<Boolean> =
        chatInfoProvider.getChatInfoExtendedAsObservableAsList(chatId)
            .map { it.isEmpty() }
            .distinctUntilChanged()

    private fun getGroupChat(chatId: Long): Single<ChatInfo> =
        chatInfoProvider.getChatInfo(chatId)

    /**
     * flatMapSingle gathers results as the lookups finish, so the list can come out in a different
     * order than the stored numbers.
     */
    private fun getGroupParticipants(
        participantsMsisdn: List<String>,
        searchQuery: String
    ): Observable<List<GroupParticipant>> =
        Observable.fromIterable(participantsMsisdn)
            .flatMapSingle { msisdn ->
                contactProfileRepo.getBriefByMsisdn(msisdn).toObservable().map {
                    // A lookup that is empty, returns more than one item or fails falls back to a
                    // participant carrying only the number.
                    GroupParticipant(it.msisdn, it.displayName, it.avatarUri)
                }.singleOrError().onErrorReturnItem(GroupParticipant(msisdn))
            }
            .toList()
            .filterItems { it.filterExt(searchQuery) }
            .toObservable()


    /**
     * Both sides are upper-cased, so the match ignores case; a null receiver never matches.
     */
    private fun String?.containsExt(searchQuery: String): Boolean =
        this?.toUpper()?.contains(searchQuery.toUpper()) == true

    /**
     * A query matches on either the display name or the number, so "ann" matches "Anna".
     */
    private fun GroupParticipant.filterExt(searchQuery: String): Boolean =
        searchQuery.isEmpty() ||
                (searchQuery.isNotEmpty() && displayName.containsExt(searchQuery)) ||
                msisdn.containsExt(searchQuery)

    /**
     * Upper-casing uses the device's default locale, so matching can differ between locales.
     */
    private fun String.toUpper() = toUpperCase(Locale.getDefault())

    companion object {

        // A missing msisdn becomes an empty string, and actualAvatarUri is used before
        // acpPhotoThumbUri for the photo.
        fun ContactsItem.toGroupParticipant() = GroupParticipant(
            msisdn = msisdn ?: "",
            displayName = displayName,
            photoUri = actualAvatarUri ?: acpPhotoThumbUri
        )
    }
}
