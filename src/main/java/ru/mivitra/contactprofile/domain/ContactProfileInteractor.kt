/*
 * Builds a profile view of one contact as a stream of DetailedContact values. It loads the full
 * contact record, or substitutes a placeholder record on error. It then joins the status text,
 * recent calls, chat background, shared file and content counts, login state, blacklist and
 * notification flag, and re-emits whenever any of those sources changes. getDetailedContact picks
 * the scope that later lookups use and hands off to getContactDetails. getContactDetails nests two
 * combineLatest calls and swaps most sources for fixed defaults when brief is set. The companion
 * functions map the record into the domain model, and block and unblock requests go straight to
 * the repository.
 */
package ru.mivitra.contactprofile.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function7
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.CallLogEntry
import ru.mivitra.android.torronor.core.db.mod.calllog.api.provider.CallLogProvider
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsItem
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.FullContactDTO
import ru.mivitra.android.torronor.core.db.mod.core.session.provider.UserSessionProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScope
import ru.mivitra.android.torronor.core.db.mod.settings.api.entity.ProfileScopeType
import ru.mivitra.android.torronor.core.db.mod.settings.api.provider.SettingsProvider
import ru.mivitra.contactprofile.domain.api.ContactProfileRepository
import ru.mivitra.contactprofile.domain.di.ContactProfileComponent
import ru.mivitra.contactprofile.domain.model.ContactMetaData
import ru.mivitra.contactprofile.domain.model.ContactMetadataBundle
import ru.mivitra.contactprofile.domain.model.DetailedContact
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider
import ru.mivitra.torronor.lib.android.status.text.domain.TextWithIconStatusObserver
import ru.mivitra.shared.utils.rx.switchIf
import ru.mivitra.shared.utils.rx.zip
import timber.log.Timber

/**
 * Use cases for common contact profile data.
 */
internal class ContactProfileInteractor(
    internal val contactProfileRepo: ContactProfileRepository,
    private val callsProvider: CallLogProvider,
    private val sessionProvider: UserSessionProvider,
    private val statusTextWithIconObserver: TextWithIconStatusObserver,
    private val config: ContactProfileComponent.Config,
    chatDataProvider: ContactChatDataProvider,
    settingsProvider: SettingsProvider,
    private val sharedContentProvider: ChatSharedContentProvider,
    private val chatInfoProvider: ChatInfoProvider
) : BaseProfileInteractor(chatDataProvider, settingsProvider) {

    companion object {
        /**
         * Upper bound on recent call entries requested when a full, non-brief profile is built.
         */
        const val MAX_CALLS = 10

        /**
         * Runs on every emission of the inner combineLatest, so the status watch and blacklist
         * propagation are redone each time. It is a companion function, so it reaches the
         * interactor's members through the passed instance.
         */
        private fun collectDetails(
            dto: FullContactDTO,
            interactor: ContactProfileInteractor,
            statusInfo: Pair<Int?, String>,
            recentCalls: List<CallLogEntry>,
            chatBackgroundUrl: String,
            sharedFilesCount: Int,
            isUserLogged: Boolean,
            sharedContentCount: Int,
            blackList: Set<String>
        ): DetailedContact {
            // A contact without a number is never registered with the status observer; one with a
            // number is registered again on every rebuild.
            dto.contact.msisdn?.let {
                interactor.statusTextWithIconObserver.watch(it)
            }
            // isEnabledNotifications is fixed to false here and replaced by addAdditionalDetails
            // once the outer combineLatest pairs this result with the notification flag.
            return DetailedContact(
                contact = interactor.getContactWithPropagatedBlockedFlag(dto, blackList),
                metadata = extractMetadata(
                    dto,
                    interactor.config.enableMessagesToNonTorronor
                ),
                statusText = statusInfo.second,
                iconStatusResId = statusInfo.first,
                calls = recentCalls,
                chatBackground = chatBackgroundUrl,
                sharedFilesCount = sharedFilesCount,
                isEnabledNotifications = false,
                isUserLogged = isUserLogged,
                sharedContentCount = sharedContentCount
            )
        }

        private fun addAdditionalDetails(
            contact: DetailedContact,
            notificationsEnabled: Boolean
        ): DetailedContact {
            // copy leaves the incoming DetailedContact untouched and returns a new instance with
            // only the notification flag changed.
            return contact.copy(isEnabledNotifications = notificationsEnabled)
        }

        private fun extractMetadata(
            contact: FullContactDTO,
            enableMessagesToNonTorronor: Boolean
        ): ContactMetadataBundle {
            // Each source list maps one-to-one into its DTO list, so an empty list in the record
            // yields an empty list here.
            return ContactMetadataBundle(
                contact = ContactMetaData.AcpContactDto(
                    id = contact.contact.acpContactId,
                    lookupKey = contact.contact.acpLookupKey,
                    name = contact.contact.displayName,
                    number = contact.contact.msisdn
                ),
                numbers = contact.phones.map {
                    // A number counts as a Torronor number if it belongs to a Torronor user or is
                    // marked implicit, but messaging also requires the config switch or a real
                    // Torronor user. With implicit true, isTorronorUser false and the switch off,
                    // the number is a Torronor number yet unavailable for messages. The chat bot
                    // flag is copied from the parent contact onto every number.
                    ContactMetaData.NumberDto(
                        it.msisdn,
                        it.acpType ?: 2,
                        it.originalMsisdn,
                        isTorronorNumber = it.isTorronorUser || it.implicit,
                        availableForMessage = enableMessagesToNonTorronor || it.isTorronorUser,
                        isChatBot = contact.contact.isChatBot
                    )
                },
                emails = contact.emailList.map {
                    ContactMetaData.EmailDto(
                        it.email,
                        it.type
                    )
                },
                addresses = contact.postalList.map {
                    ContactMetaData.AddressDto(
                        it.address,
                        it.type
                    )
                },
                organization = contact.organizationsList.map {
                    ContactMetaData.OrganizationDto(
                        position = it.position,
                        department = it.department
                    )
                },
                names = contact.names.map {
                    ContactMetaData.NamesDto(
                        value = it.displayName,
                        source = it.source
                    )
                }
            )
        }
    }

    /**
     * Blocks or unblocks the contact identified by [scope].
     */
    fun blockContact(scope: ProfileScope, block: Boolean, deleteChatHistory: Boolean): Completable {
        // Only the block flag chooses between the repository calls; both receive the scope's id
        // and optional id.
        return if (block) {
            contactProfileRepo.block(scope.id, scope.optionalId)
        } else {
            contactProfileRepo.unblock(scope.id, scope.optionalId)
        }
    }

    /**
     * Fetches the entire contact data by [scope] and returns a new [DetailedContact] object.
     *
     * @param scope The profile scope (resource type and id).
     * @param brief do not load extra data, like chat background, recent calls, shared data.
     *
     * @see DetailedContact
     */
    fun getDetailedContact(
        scope: ProfileScope,
        brief: Boolean = false
    ): Observable<DetailedContact> {
        // getContactFull yields a single record, subscribed on the IO scheduler and expanded below
        // into an ongoing stream.
        return contactProfileRepo
            .getContactFull(scope.id, scope.optionalId)
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // Any load error is replaced by a placeholder with zero ids, the scope's optional
                // id (or "Unknown" where a display text is expected) and empty lists. The profile
                // still renders instead of the stream failing.
                FullContactDTO(
                    contact = ContactsItem(
                        0L, 0L, scope.optionalId, scope.optionalId ?: "Unknown", false,
                        null, null, null, null, false, false,
                        null, null, null, null, null, null
                    ),
                    phones = emptyList(),
                    names = emptyList(),
                    postalList = emptyList(),
                    emailList = emptyList(),
                    organizationsList = emptyList()
                )
            }
            .flatMapObservable { fullContact ->
                val contactScope = when {
                    // Elvis binds tighter than ==, so this reads (acpContactId ?: 0L) == 0L. The
                    // caller's scope is kept only when the record has neither a local id nor a
                    // server id. Otherwise a Contact scope is built: for example, acpContactId
                    // null and srvContactId "abc" give Contact(id = 0, optionalId = "abc"), while
                    // an empty server id falls back to the contact's msisdn.
                    fullContact.contact.acpContactId ?: 0L == 0L
                            && fullContact.contact.srvContactId.isEmpty() -> scope
                    else -> ProfileScope.Contact(
                        id = fullContact.contact.acpContactId ?: 0L,
                        optionalId = fullContact.contact.srvContactId
                            .takeIf { it.isNotEmpty() }
                            ?: fullContact.contact.msisdn
                    )
                }
                // The derived scope drives the calls, chat and notification lookups; the caller's
                // original scope is used only for logging below.
                getContactDetails(fullContact, contactScope, brief)
            }.doOnNext { contact ->
                Timber.tag("CONTACTX/DEBUG").d("getDetailedContact($scope): $contact")
                // Runs on every emitted update, not once per profile open, and passes an empty
                // string when the scope has no optional id.
                contactProfileRepo.logContact(scope.id, scope.optionalId ?: "")
            }
    }

    private fun getContactDetails(
        fullContact: FullContactDTO,
        scope: ProfileScope,
        brief: Boolean
    ): Observable<DetailedContact> {
        // The startWith default lets the status source emit at once, so a slow status observer
        // does not hold back the first combined profile.
        val getTextWithStatus = if(brief) Observable.just(Pair(null, ""))
        else observeTextWithIconStatus(fullContact.contact).startWith(Pair(null, ""))
        val getRecentCalls = if(brief) Observable.just(emptyList())
        else getRecentCalls(scope, MAX_CALLS)
        val getChatBackgroundImage = if (brief) Observable.just("")
        else getChatBackgroundImageUrl(scope).toObservable()
        val getSharedFilesCount = if (brief) Observable.just(0)
        else getChatSharedFilesCount(scope).toObservable()
        // Unlike the other sources, the login check runs in brief mode too.
        val getIsUserLogged = isUserLogged(fullContact.contact.msisdn).toObservable()
        val getSharedContentCount = if (brief) Observable.just(0)
        else getSharedContentCount(scope)
        // Until the real blacklist arrives, the empty set means the first profile carries only the
        // contact's own blocked flag.
        val getBlackList = if (brief) Observable.just(setOf())
            else loadBlackList().startWith(emptyList<String>().toSet())
        // combineLatest waits until every source has emitted once before the first DetailedContact,
        // then rebuilds on each update. The startWith defaults let status and blacklist report at once.
        return Observable.combineLatest(
            Observable.combineLatest(
                getTextWithStatus, getRecentCalls, getChatBackgroundImage,
                getSharedFilesCount, getIsUserLogged, getSharedContentCount,
                getBlackList,
                Function7<Pair<Int?, String>, List<CallLogEntry>, String, Int, Boolean, Int, Set<String>, DetailedContact> { status, calls, image, files, isUserLogged, sharedContent, blackList ->
                    collectDetails(
                        fullContact, this, status, calls, image,
                        files, isUserLogged, sharedContent, blackList
                    )
                }),
            isEnabledNotifications(scope).toObservable(),
            BiFunction<DetailedContact, Boolean, DetailedContact> { contact, enabledNotifications ->
                addAdditionalDetails(contact, enabledNotifications)
            })
    }

    /**
     * Looks up for blacklisted phones of the contact
     * and adds propagated [isBlackListed] flag value to the contact object.
     */
    private fun getContactWithPropagatedBlockedFlag(
        fc: FullContactDTO,
        blackList: Set<String>
    ): ContactsItem {
        // If the contact is already blacklisted, phones is null, the check below is false and the
        // contact is returned as is, already flagged. Otherwise a single phone found in the set,
        // say "a" in {"a"}, yields a copy with isBlackListed = true.
        val phones = fc.phones.takeIf { !fc.contact.isBlackListed }
        val isBlackListed = phones?.firstOrNull { blackList.contains(it.msisdn) } != null
        return if (isBlackListed) fc.contact.copy(isBlackListed = true) else fc.contact
    }

    /**
     * Loads contact numbers blacklist to update blocked info for contacts.
     */
    private fun loadBlackList(): Observable<Set<String>> {
        // Errors become an empty set so a failed blacklist request does not terminate the combined
        // profile stream.
        return contactProfileRepo
            .requestBlackList()
            .map { it.toSet() }
            .onErrorReturnItem(emptySet())
    }

    /**
     * Sums document, link and media counts for the chat tied to the scope, or gives 0 when the
     * feature is off.
     */
    private fun getSharedContentCount(scope: ProfileScope): Observable<Int> {
        if (!config.sharedContentEnabled) {
            return Observable.just(0)
        }
        // -1 is what getChatId yields for unsupported scope types and for missing or failed
        // private chat lookups. The predicate tests for it, and defaultIfEmpty turns an empty
        // result into 0.
        return switchIf(getChatId(scope).toObservable(), Observable.empty()) { it == -1L }
            .flatMap { chatId ->
                zip(
                    sharedContentProvider.getDocContents(chatId)
                        .map { it.size },
                    sharedContentProvider.getLinkContents(chatId)
                        .map { it.size },
                    sharedContentProvider.getMediaContents(chatId)
                        .map { it.size }
                ) { docCount, linksCount, mediaCount ->
                    getCommonCount(docCount, linksCount, mediaCount)
                }
            }
            .defaultIfEmpty(0)
    }

    private fun getChatId(scope: ProfileScope): Single<Long> {
        // Contact scopes resolve a private chat by number and group scopes use their own id; every
        // other type maps to -1.
        return when (scope.type) {
            ProfileScopeType.CONTACT -> getPrivateChatId(scope)
            ProfileScopeType.GROUP -> getGroupChatId(scope)
            else -> Single.just(-1)
        }
    }

    /**
     * The optional id is treated as the msisdn. A null optional id or a failed lookup both produce
     * -1.
     */
    private fun getPrivateChatId(scope: ProfileScope): Single<Long> = scope
        .optionalId
        ?.let {
            chatInfoProvider.getPrivateChatIdByMsisdn(it)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(-1)
        } ?: Single.just(-1)

    private fun getGroupChatId(scope: ProfileScope): Single<Long> {
        // For groups the scope id is already the chat id, so no lookup is needed.
        return Single.just(scope.id)
    }

    private fun getRecentCalls(scope: ProfileScope, quantity: Int): Observable<List<CallLogEntry>> {
        // A null or blank optional id skips the provider entirely, so the ?: "" below only
        // satisfies the nullable type.
        return if (scope.optionalId.isNullOrBlank()) {
            Observable.just(emptyList())
        } else {
            callsProvider.getRecentCalls(scope.id, scope.optionalId ?: "", quantity)
        }
    }

    private fun observeTextWithIconStatus(contact: ContactsItem): Observable<Pair<Int?, String>> {
        val msisdn = contact.msisdn.orEmpty()

        // Only Torronor users with a non-blank number are observed. Everyone else gets a fixed
        // empty status.
        return if (msisdn.isNotBlank() && contact.isTorronorUser) {
            // The explicit type on map widens the observer's emissions to Pair<Int?, String> so
            // both branches return the same type.
            statusTextWithIconObserver.observeOnMsisdn(msisdn).map<Pair<Int?, String>> { it }
        } else {
            Observable.just(Pair<Int?, String>(null, ""))
        }
    }

    /**
     * Gets the `isLogged` flag for the [msisdn].
     */
    fun isUserLogged(msisdn: String?): Single<Boolean> {
        // True only when the current session's msisdn equals the given one exactly. A blank number
        // short-circuits to false, and any session error, including one raised by toSingle, is
        // logged and turned into false.
        return when {
            msisdn.isNullOrBlank() -> Single.just(false)
            else -> sessionProvider
                .getSessionInfo()
                .subscribeOn(Schedulers.io())
                .toSingle()
                .map { it.msisdn == msisdn }
                .doOnError { Timber.e(it) }
                .onErrorReturn { false }
        }
    }

    private fun getCommonCount(documentsCount: Int, linksCount: Int, mediaCount: Int): Int {
        // Plain sum of the three counts; for example 2 documents, 1 link and 4 media give 7.
        return documentsCount + linksCount + mediaCount
    }
}
