/*
 * Manages a group chat's administrators and owner: contact details for the screens come from the
 * local contact cache, and each change goes to the chat backend. Each change chains the backend
 * call and then a refresh of the stored chat record through actOnSuccess, and finally emits the
 * list the caller should show. The two loaders run on the single scheduler. The change methods do
 * not choose a scheduler themselves.
 */
package ru.mivitra.rbtransferrights.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.domain.feature.contactx.db.dcache.main.dao.ContactXDCacheDao
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.rbgroupchat.domain.model.ContactsItemModel
import ru.mivitra.rbtransferrights.domain.model.RbGroupAdministrator
import ru.mivitra.shared.utils.common.normalizeMsisdn
import ru.mivitra.shared.utils.rx.actOnSuccess
import ru.mivitra.shared.utils.rx.filterItems
import ru.mivitra.shared.utils.rx.zipWith

/**
 * Keeps no state of its own. Every result comes from the injected cache, chat info provider or
 * backend service.
 */
class RbTransferRightsInteractor(
    private val cache: ContactXDCacheDao,
    private val chatInfoProvider: ChatInfoProvider,
    private val chatService: TorronorBackend.ChatService
) {

    /**
     * Defer runs the cache lookups on each subscription, not when the method is called, on the
     * single scheduler (the database refuses the main thread), so this load and [getOwner] end in
     * the order they were started. Every number must have a cached contact, and the result keeps
     * the input order.
     */
    fun getAdministrators(administratorsMsisdn: List<String>
    ): Observable<List<RbGroupAdministrator>> =
        Observable.defer {
            // If a number has no cached contact, the !! throws inside defer, so the failure
            // reaches the subscriber as an error rather than the caller.
            val administrators = administratorsMsisdn
                .map { msisdn ->
                    cache.provideByMsisdn(msisdn)
                }.map{ cached ->
                    RbGroupAdministrator(cached!!.msisdn, cached.displayName, cached.avatarUri)
                }

            Observable.just(administrators)
        }.subscribeOn(Schedulers.single())

    fun getOwner(
        ownerMsisdn: List<String>
    ):  Observable<List<RbGroupAdministrator>> =
        Observable.defer {
            // Unlike getAdministrators, mapNotNull skips numbers that are not cached. If the input
            // is empty or nothing is found, it emits an empty list.
            val owners = ownerMsisdn.mapNotNull {msisdn ->
                cache.provideByMsisdn(msisdn)
            }.map { cached ->
                RbGroupAdministrator(cached.msisdn, cached.displayName, cached.avatarUri)
            }

            Observable.just(owners)
        }.subscribeOn(Schedulers.single())

    /**
     * Sends only genuinely new administrators to the backend, then returns the old and new ones
     * together sorted by display name. For example, with old [Bob] and new [Ann, Bob], only Ann is
     * sent and the result is [Ann, Bob].
     */
    fun addAdministrators(
        chatId: Long,
        oldAdministrators: List<RbGroupAdministrator>,
        newAdministrators: List<ContactsItemModel>
    ): Observable<List<RbGroupAdministrator>> =
        Single.just(newAdministrators)
            .filterItems { item ->
                item.msisdn!!.normalizeMsisdn() !in
                        oldAdministrators.map {
                            // Both sides are compared in normalized form, so two differently
                            // formatted numbers for the same person count as a match. A candidate
                            // with a null msisdn fails on the !! above.
                            it.msisdn.normalizeMsisdn()
                        }
            }
            .toObservable()
            .flatMapIterable()
            .map { model ->
                RbGroupAdministrator(
                    model.msisdn.orEmpty(),
                    model.displayName,
                    model.actualAvatarUri
                        ?: model.acpPhotoThumbUri
                )
            }
            .toList()
            .actOnSuccess { administrators ->
                chatService.chatAddAdmins(
                    chatId,
                    administrators.map {
                        // The backend receives normalized numbers, while the emitted models keep
                        // the msisdn exactly as it was given.
                        it.msisdn.normalizeMsisdn()
                    })
            }
            .actOnSuccess {
                // The stored record is rebuilt from the admin list the backend returns, not from
                // the local list.
                saveAdministratorsToDatabase(chatId)
            }
            .flatMapObservable { newAdministrators ->
                newAdministrators.addAll(oldAdministrators)
                // This appends to the list produced by toList, so the new administrators come
                // first before sorting.
                val sortedAdministrators = newAdministrators.sortedBy {
                    it.displayName
                }
                Observable.just(sortedAdministrators)
            }

    /**
     * Deletes one administrator by normalized number. The returned list drops every old entry
     * whose normalized number matches, so duplicates of that person disappear too.
     */
    fun delAdministrator(
        chatId: Long,
        oldAdministrators: List<RbGroupAdministrator>,
        administrator: RbGroupAdministrator
    ): Observable<List<RbGroupAdministrator>> =
        Single.just(administrator)
            .map { item ->
                item.msisdn.normalizeMsisdn()
            }
            .actOnSuccess { msisdn ->
                chatService.chatDeleteAdmins(
                    chatId,
                    listOf(msisdn)
                )
            }
            .actOnSuccess {
                saveAdministratorsToDatabase(chatId)
            }
            .flatMapObservable { msisdn ->
                Observable.just(
                    oldAdministrators.filterNot { administrator ->
                        administrator.msisdn.normalizeMsisdn() == msisdn
                    }
                )
            }

    /**
     * Only the first contact is used. An empty list makes firstOrError fail before any backend
     * call. The result is a one-element list built with true as its last argument.
     */
    fun changeOwner(
        chatId: Long,
        newOwner: List<ContactsItemModel>
    ): Observable<List<RbGroupAdministrator>> =
        Observable.just(newOwner)
            .flatMapIterable()
            .firstOrError()
            .actOnSuccess { ownerListItem ->
                chatService.chatSetOwner(
                    chatId,
                    ownerListItem?.msisdn.orEmpty().normalizeMsisdn()
                )
            }
            .actOnSuccess { ownerListItem ->
                saveOwnerToDatabase(chatId, ownerListItem?.msisdn!!.normalizeMsisdn())
            }
            .flatMapObservable { ownerListItem ->
                Observable.just(
                    RbGroupAdministrator(
                        ownerListItem.msisdn.orEmpty(),
                        ownerListItem.displayName,
                        ownerListItem.actualAvatarUri
                            ?: ownerListItem.acpPhotoThumbUri,
                        true
                    )
                )
            }
            .toList()
            .toObservable()

    /**
     * Pairs the stored chat info with the admin list fetched from the backend. It then saves a
     * copy through createChat that replaces the owner and administrators, while every other field
     * keeps its stored value.
     */
    private fun saveOwnerToDatabase(
        chatId: Long,
        newOwnerMsisdn: String
    ): Completable =
        chatInfoProvider.getChatInfo(chatId)
            .zipWith {
                chatService.chatGetAdmins(chatId)
            }
            .flatMapCompletable { (chatInfo, adminsList) ->
                chatInfoProvider.createChat(
                    chatInfo.copy(
                        ownerMsisdn = newOwnerMsisdn,
                        administratorsMsisdn = adminsList)
                )
            }

    /**
     * Same refresh as saveOwnerToDatabase, but the owner is left unchanged.
     */
    private fun saveAdministratorsToDatabase(
        chatId: Long
    ): Completable =
        chatInfoProvider.getChatInfo(chatId)
            .zipWith {
                chatService.chatGetAdmins(chatId)
            }
            .flatMapCompletable { (chatInfo, adminsList) ->
                chatInfoProvider.createChat(
                    chatInfo.copy(
                        administratorsMsisdn = adminsList)
                )
            }
}
