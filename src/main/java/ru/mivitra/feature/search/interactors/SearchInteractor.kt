/*
 * Runs one search query against contacts and chats at the same time and combines the four result
 * lists into one SearchResultModel. Contacts and private chats matched by participant are fetched
 * together, and contacts already covered by such a chat are dropped. Group chats matched by title
 * and the newest matching message per chat are fetched alongside. Each source runs on the IO
 * scheduler, turns an error into an empty list, and is timed by meter, which logs its start time
 * and duration.
 */
package ru.mivitra.feature.search.interactors

import android.content.Context

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider.SmartSearchProvider
import ru.mivitra.feature.search.search.item.ResultChatMessageModel
import ru.mivitra.feature.search.search.item.ResultChatParticipantsModel
import ru.mivitra.feature.search.search.item.ResultChatTitleModel
import ru.mivitra.feature.search.search.item.ResultContactModel
import ru.mivitra.feature.search.search.item.SearchResultModel
import ru.mivitra.feature.search.search.item.mapToChatMessageViewModel
import ru.mivitra.feature.search.search.item.mapParticipantsChatsToViewModels
import ru.mivitra.feature.search.search.item.mapTitleChatsToViewModels
import ru.mivitra.feature.search.search.item.mapToViewModels

class SearchInteractor(
    private val smartSearchProvider: SmartSearchProvider,
    private val contactsProvider: ContactsProvider
) {

    /**
     * Zip emits only after all three sources succeed. The pair is destructured as (participants,
     * contacts), so swapping the order in getContactsWithParticipants would pass the lists to the
     * wrong constructor arguments. Every source below replaces errors with an empty list, so an
     * empty section can mean either no match or a failed lookup.
     */
    fun search(query: String, context: Context): Single<SearchResultModel> =
        Single.zip(
            getContactsWithParticipants(query),
            searchTitleChats(query, context),
            searchChats(query, context),
            { (participants, contacts), chatTitles, chatMessages ->
                SearchResultModel(chatMessages, chatTitles, contacts, participants)
            }
        )
            .subscribeOn(Schedulers.io())
            .meter("search")

    // Contacts already present in a found private chat (as participant or owner) are dropped from the contact results
    private fun getContactsWithParticipants(query: String):
            Single<Pair<List<ResultChatParticipantsModel>, List<ResultContactModel>>> =
        searchParticipantsChats(query).zipWith(searchContacts(query)) { chatParticipants, contacts ->
            val sortedContacts = contacts.toMutableList().apply {
                // A contact is removed when its msisdn matches a found private chat. For example,
                // contact "X" is dropped if any chat's participantsMsisdn contains "X" or any
                // chat's ownerMsisdn equals "X". Contacts without an msisdn are always kept.
                removeAll { contact ->
                    val msisdn = contact.msisdn ?: return@removeAll false
                    // A chat whose participantsMsisdn is null never counts as a match here.
                    chatParticipants.contactIsParticipantChat(msisdn)
                            || chatParticipants.contactIsOwnerChat(msisdn)
                }
            }
            // Returns a read-only copy, so callers cannot change the filtered list.
            chatParticipants to sortedContacts.toList()
        }

    private fun List<ResultChatParticipantsModel>.contactIsParticipantChat(msisdn: String) =
        this.map { it.participantsMsisdn }.any { it?.contains(msisdn) == true }

    /**
     * Owner matching uses plain equality on each chat's ownerMsisdn.
     */
    private fun List<ResultChatParticipantsModel>.contactIsOwnerChat(msisdn: String) =
        this.map { it.ownerMsisdn }.contains(msisdn)

    /**
     * Start is captured by both callbacks: it is set when a subscriber subscribes and read on
     * success, so a Single that subscribes at 1500 and succeeds at 1820 logs 320 ms. Errors log no
     * end line.
     */
    private fun <T> Single<T>.meter(tag: String): Single<T> {
        var start = 0L
        return this.doOnSubscribe {
            start = System.currentTimeMillis()
            Timber.tag("TAG_SEARCH_MODULE").d("METER: Request #$tag started ($start)")
        }
            .doOnSuccess {
                val end = System.currentTimeMillis()
                val dur = end - start
                Timber.tag("TAG_SEARCH_MODULE").d("METER: Request #$tag succeed ($end), duration: $dur ms")
            }
    }

    /**
     * FirstOrError takes only the first emission of the contacts stream. A stream that completes
     * without emitting becomes an error and so yields an empty list.
     */
    private fun searchContacts(query: String): Single<List<ResultContactModel>> =
        contactsProvider.searchContactsByMsisdnAndName(
            query, ContactsScope.ALL,
            true, true
        )
            .firstOrError()
            .map { it.mapToViewModels() }
            .doOnError { Timber.tag("TAG_SEARCH_MODULE").e("searchInteractor -> searchContacts(): result = $it") }
            .onErrorReturn { listOf() }
            .subscribeOn(Schedulers.io())
            .meter("searchContacts")


    /**
     * Unlike the other sources, a failure here is replaced with an empty list without being
     * logged. Each message is mapped with the query, so the view model can use the matched text.
     */
    private fun searchChats(query: String, context: Context): Single<List<ResultChatMessageModel>> =
        getLastMessagesForAllChatsContainingSubstring(query)
            .map { list -> list.map { it.mapToChatMessageViewModel(context, query) } }
            .onErrorReturn { listOf() }
            .subscribeOn(Schedulers.io())
            .meter("searchChats")

    /**
     * Only GROUP chats are matched by title.
     */
    private fun searchTitleChats(query: String, context: Context): Single<List<ResultChatTitleModel>> =
        smartSearchProvider.getChatsWithMatchingTitles(ChatType.GROUP, query)
            .map { it.mapTitleChatsToViewModels() }
            .doOnError { Timber.tag("TAG_SEARCH_MODULE").e("searchInteractor -> searchTitleChats(): result = $it") }
            .onErrorReturn { listOf() }
            .subscribeOn(Schedulers.io())
            .meter("searchTitleChats")

    /**
     * Only PRIVATE chats are matched by participant, and these results feed the contact filter
     * above.
     */
    private fun searchParticipantsChats(query: String): Single<List<ResultChatParticipantsModel>> =
        smartSearchProvider.getChatsWithMatchingParticipants(ChatType.PRIVATE, query)
            .map { it.mapParticipantsChatsToViewModels() }
            .doOnError { Timber.tag("TAG_SEARCH_MODULE").e("searchInteractor -> searchParticipantsChats(): result = $it") }
            .onErrorReturn { listOf() }
            .subscribeOn(Schedulers.io())
            .meter("searchParticipantsChats")

    /**
     * Returns raw DTOs with no mapping or error handling; searchChats adds both.
     */
    private fun getLastMessagesForAllChatsContainingSubstring(query: String): Single<List<SmartSearchResultWithChatInfoDto>> =
        smartSearchProvider
            .getNewestMatchingMessageForEachChat(query)

}
