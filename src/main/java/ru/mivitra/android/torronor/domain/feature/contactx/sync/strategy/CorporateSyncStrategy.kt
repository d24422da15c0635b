/*
 * Synchronizes corporate contacts between the backend contact service and a local server-contacts
 * database, blocking the calling thread on each Rx chain. Pull reads the stored history index,
 * then pages through contactsGetList until a page carries no profiles. It drops deleted profiles
 * and inserts the rest as composite records. pullProfile fetches one profile by msisdn and stores
 * it as implicit. Push, delete and pullProfile turn backend errors into false instead of throwing.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.db.ContactXSrvDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.SrvSyncStrategy
import ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.mapper.toSrvComposite
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ProfilesList
import timber.log.Timber

class CorporateSyncStrategy(
    private val contactService: TorronorBackend.ContactService,
    private val srvDb: ContactXSrvDbComponent,
) : SrvSyncStrategy {

    /**
     * Blocks until the send completes; asyncRxPush has already turned any error into false.
     */
    override fun push(contacts: List<Contact.Regular>): Boolean {
        return asyncRxPush(contacts).blockingGet()
    }

    override fun pull() {
        Timber.tag(TAG).w("pull(): invoked")
        // If paging yields no profiles, the Maybe completes empty and flatMapCompletable completes
        // without saving. An error is logged and then rethrown by blockingAwait.
        asyncRxPull()
            .doOnError {error ->
                Timber.tag(TAG).e("pull(): doOnError ${error.localizedMessage}")
            }
            .flatMapCompletable { profilesList ->
                asyncRxSaveProfiles(profilesList, isImplicit = false)
            }.blockingAwait()
        Timber.tag(TAG).w("pull(): finished")
    }

    override fun delete(contacts: List<Contact.Regular>): Boolean {
        // Completion maps to true and any error to false, so callers never see the exception.
        return contactService.contactsDeleteList(contacts).toSingleDefault(true)
            .onErrorReturnItem(false).blockingGet()
    }

    /**
     * Saves with isImplicit true, so each fetched profile is stored flagged implicit whatever its
     * own flag says.
     */
    override fun pullProfile(msisdn: String): Boolean {
        return contactService.profilesGetImplicit(listOf(msisdn))
            .map { profilesList -> profilesList.profiles }
            .doOnSuccess { profiles ->
                Timber.tag(TAG).d("getProfile: ${profiles.firstOrNull()}")
            }
            .flatMapCompletable { profiles ->
                asyncRxSaveProfiles(profiles, true)
            }
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .blockingGet()
    }

    /**
     * Performs no deletion and always reports success.
     */
    override fun deleteAll(): Boolean {

        return true
    }

    private fun asyncRxPush(contacts: List<Contact.Regular>): Single<Boolean> {
        return contactService.contactsSendList(contacts)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { Timber.tag(TAG).v("Ad: push(): contacts=$contacts") }
            .ignoreElement()
            .toSingleDefault(true)
            .onErrorReturnItem(false)
    }

    /**
     * The DAO get() runs eagerly on the calling thread before Single.just wraps its value, so
     * subscribeOn moves only the later steps, including paging, onto io.
     */
    private fun asyncRxPull(): Maybe<List<Contact.Profile>> {
        return srvDb.srvContactsHindexDao()
            .get()
            .let { Single.just(it) }
            .doOnSuccess { localHindex ->
                Timber.tag(TAG).w("pull(): localHindex=$localHindex")
            }
            .flatMapMaybe { localHindex ->
                patchedProfilesGetList(localHindex)
            }
            // Отбрасываем удалённые профили
            .map { profiles ->
                profiles.filter { !it.isDeleted }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError { e ->
                Timber.tag(TAG).e("pull(): error ${e.localizedMessage}")
            }
            .doOnComplete {
                Timber.tag(TAG).d("pull(): doOnComplete")
            }
            .doOnSuccess { profiles ->
                Timber.tag(TAG).d("pull(): doOnSuccess profiles.size=${profiles.size}")
            }
            .doOnSuccess { profiles ->
                val profilesFormatted = profiles.joinToString("\n")
                Timber.tag(TAG).v("pull(): doOnSuccess profiles:\n$profilesFormatted")
            }
    }

    /**
     * defer with fromAction delays the mapping and insert until subscription. The stored flag is
     * true if the profile is implicit, deleted, or isImplicit is set. For example, pull passes
     * false, so a live non-implicit profile is stored with false.
     */
    private fun asyncRxSaveProfiles(
        profilesList: List<Contact.Profile>,
        isImplicit: Boolean = false
    ): Completable {
        return Completable.defer {
            Completable.fromAction {
                val newSrvContacts = profilesList.map { profile ->
                    profile.toSrvComposite(
                        profile.implicit || isImplicit || profile.isDeleted
                    )
                }
                // An empty list skips the DAO call entirely.
                if (newSrvContacts.isNotEmpty()) {
                    srvDb.srvCompositeContactDataDao().insert(newSrvContacts)
                }
            }
        }
    }

    @SuppressLint("TimberExceptionLogging")
    private fun patchedProfilesGetList(lastHistoryIndex: Long): Maybe<List<Contact.Profile>> {
        // Paging starts from the locally stored index, and each response's maxHistoryIndex becomes
        // the next request index.
        var nextLastIndex = lastHistoryIndex
        val collectResults = ArrayList<Contact.Profile>()
        try {
            do {
                val response = contactService.contactsGetList(nextLastIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnError { error ->
                        Timber.tag(TAG).e("profilesGetList($nextLastIndex) error $error")
                    }
                    .map { contactsList ->
                        val debugMsg = "contacts:\n" + contactsList.contacts
                            .filterIsInstance<Contact.Regular>()
                            .joinToString("\n")
                        Timber.tag(TAG).w(debugMsg)

                        ProfilesList(
                            contactsList.maxHistoryIndex,
                            contactsList.contacts.filterIsInstance<Contact.Profile>()
                        )
                    }
                    .blockingGet(ProfilesList(nextLastIndex, emptyList()))

                nextLastIndex = response.maxHistoryIndex
                // The loop stops on the first page with no profiles, even if that page held
                // Regular contacts.
                collectResults.addAll(response.profiles)
                Timber.tag(TAG).w("patchedProfilesGetList next part ${response.profiles.size}")
            } while (response.profiles.isNotEmpty())
        } catch (error: Exception) {
            // Any exception discards pages already collected.
            return Maybe.error(error)
        }

        Timber.tag(TAG)
            .w("profilesGetList next last index $nextLastIndex collectResults (${collectResults.size}) collectResults")
        // An empty collection completes the Maybe without a value, so pull saves nothing.
        return if (collectResults.isEmpty()) {
            Maybe.empty()
        } else {
            Maybe.just(collectResults)
        }
    }

    companion object {
        private const val TAG = "CONTACTX/SYNC/CORP"
    }
}
