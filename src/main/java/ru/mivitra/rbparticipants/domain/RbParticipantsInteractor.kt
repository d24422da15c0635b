/*
 * Builds and changes the member list of a group chat. getParticipants joins three streams: the
 * chat's member msisdns looked up in the contact cache, the current user's cached contact, and the
 * status map from iconStatusObservable. Each contact becomes an RbParticipant with owner, admin,
 * current-user and online flags. addParticipants and delParticipant first call chatService, then
 * write the resulting msisdn list back through chatInfoProvider.createChat. Each one emits the
 * updated list once.
 */
package ru.mivitra.rbparticipants.domain

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import ru.mivitra.android.torronor.core.db.mod.core.session.entity.SessionInfo
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.entity.ContactXDCache
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbgroupchatprofile.domain.util.getStatusText
import ru.mivitra.rbparticipants.domain.model.RbParticipant
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItems
import ru.mivitra.shared.utils.rx.mapItems

internal class RbParticipantsInteractor(
    private val context: Context,
    private val cache: ContactXDCacheDao,
    private val chatInfoProvider: ChatInfoProvider,
    private val sessionProvider: UserSessionProvider,
    private val chatService: TorronorBackend.ChatService,
    private val iconStatusObservable: IconStatusObserver
) {

    /**
     * combineLatest emits only after all three streams have emitted, then again on each new
     * emission. Every emission rebuilds the whole list and sorts it by displayName.
     */
    fun getParticipants(chatId: Long): Observable<List<RbParticipant>> {
        val participants = observeParticipants(chatId)
        val user = observeCurrentUser()
        return mapToRbParticipants(chatId, participants, user, iconStatusObservable.observe())
            .map { item -> item.sortedBy { it.displayName } }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * A contact is dropped if its normalized msisdn equals the normalized msisdn of any old
     * participant, so differently formatted copies of the same number are not added twice.
     */
    fun addParticipants(
        chatId: Long,
        oldParticipants: List<RbParticipant>,
        newParticipants: List<ContactsItemModel>,
        loadRecentMessages: Boolean = false
    ): Observable<List<RbParticipant>> {
        // Contacts without a msisdn, or whose normalized msisdn is already among the old
        // participants, are dropped before the backend call.
        return Single.just(newParticipants)
            .filterItems { contact ->
                val msisdn = contact.msisdn ?: return@filterItems false
                // The old participants' msisdns are normalized again for every candidate contact.
                oldParticipants
                    .map { it.msisdn.normalizeMsisdn() }
                    .none { it == msisdn.normalizeMsisdn() }
            }
            .toObservable()
            .flatMapIterable()
            .map { contact ->
                RbParticipant(
                    msisdn = contact.msisdn ?: "",
                    displayName = contact.displayName,
                    photoUri = contact.actualAvatarUri ?: contact.acpPhotoThumbUri,
                    isOwner = false,
                    isAdmin = false,
                    isCurrentUser = false,
                    statusText = null,
                    isOnline = false
                )
            }.toList()
            .actOnSuccess {
                // An empty list skips the backend call and passes on unchanged.
                if (it.isNotEmpty()) {
                    chatService.chatAddParticipants(
                        chatId,
                        it.map { it.msisdn.normalizeMsisdn() },
                        loadRecentMessages
                    ).ignoreElement()
                } else {
                    Completable.complete()
                }
            }.actOnSuccess { newParticipants ->
                if (newParticipants.isNotEmpty()) {
                    // New participants come first, then old ones. The stored msisdns are not
                    // normalized, so distinct removes only exact duplicates.
                    val updatedParticipants =
                        newParticipants.plus(oldParticipants).map { it.msisdn }.distinct()
                    saveParticipantsToDatabase(chatId, updatedParticipants)
                } else {
                    Completable.complete()
                }
            }.flatMapObservable { items ->
                val merged = items.toMutableList().apply {
                    addAll(oldParticipants)
                }
                // The emitted list is built from the RbParticipant objects, not from the
                // deduplicated msisdns, and is sorted by displayName.
                Observable.just(merged.sortedBy { it.displayName })
            }

    }

    /**
     * Only one msisdn is sent for deletion. Old participants whose normalized msisdn matches it
     * are filtered out, and the remaining raw msisdns are stored. The emitted list keeps the old
     * order and is not sorted again.
     */
    fun delParticipant(
        chatId: Long,
        oldParticipants: List<RbParticipant>,
        delParticipant: RbParticipant
    ): Observable<List<RbParticipant>> {
        return Single.just(delParticipant)
            .map { it.msisdn.normalizeMsisdn() }
            .actOnSuccess {
                chatService.chatDeleteParticipants(chatId, listOf(it))
                    .ignoreElement()
            }
            .map { msisdnToDelete -> oldParticipants.filter { it.msisdn.normalizeMsisdn() != msisdnToDelete } }
            .actOnSuccess { participantsToSave ->
                saveParticipantsToDatabase(
                    chatId,
                    participantsToSave.map { it.msisdn }
                )
            }.toObservable()
    }

    /**
     * The current user is appended to the participant contacts, and distinct removes it if an
     * equal cache entry is already in the list.
     */
    private fun mapToRbParticipants(
        chatId: Long,
        dtoStream: Observable<List<ContactXDCache>>,
        currentUserStream: Observable<ContactXDCache>,
        statusStream: Observable<Map<String, Pair<ComboStatus, Int?>>>

    ) = Observable.combineLatest(
        dtoStream,
        statusStream,
        currentUserStream,
    ) { dtoList, statusMap, user ->
        makeRbParticipant(chatId, dtoList.plus(user).distinct(), statusMap)
    }

    private fun makeRbParticipant(
        chatId: Long, dtoList: List<ContactXDCache>,
        statusProvider: Map<String, Pair<ComboStatus, Int?>>
    ): List<RbParticipant> {
        // Chat info and session info are read again on every combined emission. blockingGet holds
        // the thread running the combiner until each Single returns.
        val info =
            chatInfoProvider.getChatInfo(chatId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet()
        val sessionInfo = sessionProvider.getSessionInfo().subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).blockingGet()

        return dtoList.map { toRbParticipant(it, info, sessionInfo, statusProvider) }
    }

    private fun toRbParticipant(
        dto: ContactXDCache,
        info: ChatInfo,
        session: SessionInfo,
        statusProvider: Map<String, Pair<ComboStatus, Int?>>
    ): RbParticipant {
        // Every msisdn is passed to watch each time the list is built, not only the first time.
        iconStatusObservable.watch(dto.msisdn)
        // ownerMsisdn and session.msisdn are plain strings here, so contains is a substring test:
        // a dto msisdn that appears inside them matches, not only an equal one.
        return RbParticipant(
            msisdn = dto.msisdn,
            displayName = dto.displayName,
            photoUri = dto.avatarUri,
            isOwner = info.ownerMsisdn?.contains(dto.msisdn) == true,
            isAdmin = info.administratorsMsisdn?.contains(dto.msisdn) == true,
            isCurrentUser = session.msisdn.contains(dto.msisdn),
            statusText = statusProvider.getStatusText(dto.msisdn),
            isOnline = statusProvider.isOnline(dto.msisdn)
        )
    }

    /**
     * An msisdn missing from the status map falls back to an offline status, and a null
     * onlineStatus gives a null status text.
     */
    private fun Map<String, Pair<ComboStatus, Int?>>.getStatusText(
        msisdn: String
    ): String? {
        return (this[msisdn]?.first ?: offline(msisdn))
            .onlineStatus
            ?.getStatusText(context.resources)
    }

    /**
     * A missing entry, or a null onlineStatus or online flag, yields false.
     */
    private fun Map<String, Pair<ComboStatus, Int?>>.isOnline(
        msisdn: String
    ): Boolean {
        return (this[msisdn]?.first ?: offline(msisdn))
            .onlineStatus
            ?.online ?: false
    }

    private fun offline(msisdn: String) = ComboStatus(OnlineStatus(msisdn, false, 0))

    private fun observeParticipants(chatId: Long): Observable<List<ContactXDCache>> {
        // distinctUntilChanged skips chat info that equals the previous emission. A null
        // participant list or owner is left out, the owner is added to the participants, and
        // duplicates are removed before each msisdn is resolved through the cache.
        return chatInfoProvider.getChatInfoAsObservable(chatId)
            .distinctUntilChanged()
            .flatMap { chatInfo ->
                listOf(
                    (listOfNotNull(chatInfo.participantsMsisdn).flatten()
                            + listOfNotNull(chatInfo.ownerMsisdn))
                        .distinct()
                ).toObservable()
            }
            .mapItems { msisdn ->
                cache.provideByMsisdn(msisdn)
            }
    }

    private fun observeCurrentUser(): Observable<ContactXDCache> {
        // The session Single emits once, and combineLatest then reuses that single user for every
        // later emission.
        return sessionProvider.getSessionInfo().map { cache.provideByMsisdn(it.msisdn) }.toObservable()
    }

    /**
     * The current chat info is loaded and written back as a copy with only participantsMsisdn
     * replaced, so its other fields stay as stored.
     */
    private fun saveParticipantsToDatabase(chatId: Long, participantsMsisdn: List<String>): Completable {
        return chatInfoProvider.getChatInfo(chatId)
            .flatMapCompletable {
                chatInfoProvider.createChat(it.copy(participantsMsisdn = participantsMsisdn))
            }
    }
}
