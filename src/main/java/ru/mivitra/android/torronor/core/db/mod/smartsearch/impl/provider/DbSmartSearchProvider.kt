/*
 * Implements SmartSearchProvider by handing every query to SmartSearchDao. The two message
 * searches first run the trigger helper's lower-case check, then convert the raw input with
 * PorterUtils.getSearchString before querying. The two chat searches pass the raw substring
 * straight to the DAO and skip both steps.
 */
package ru.mivitra.android.torronor.core.db.mod.smartsearch.impl.provider

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.Fts4TriggersHelperDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.dao.SmartSearchDao
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.provider.SmartSearchProvider
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.utils.PorterUtils
import timber.log.Timber

class DbSmartSearchProvider(
    private val smartSearchDao: SmartSearchDao,
    private val fts4TriggersHelperDao: Fts4TriggersHelperDao
) : SmartSearchProvider {

    override fun getNewestMatchingMessageForEachChat(
        substring: String
    ): Single<List<SmartSearchResultWithChatInfoDto>> {
        // проверяем и при необходимости применяем исправление нижнего регистра в триггерах
        fts4TriggersHelperDao.checkAndApplyLowerCaseFix()

        // The DAO message query receives only this converted string, never the raw substring.
        val searchString = PorterUtils.getSearchString(substring)
        Timber.tag("TAG_SEARCH_MODULE")
            .d("getLastMessagesForAllChatsContainingSubstring(): words [$searchString]")

        // The Single comes straight from the DAO, while the trigger check above has already run
        // when this method was called, not on subscription.
        return smartSearchDao.getNewestMatchingMessageForEachChat(searchString)
    }

    override fun getMatchingMessagesForChat(
        chatId: Long,
        substring: String
    ): Single<List<SmartSearchResultDto>> {
        // Same order as the method above: the trigger check runs first, before the search string
        // is built and the Single is returned.
        fts4TriggersHelperDao.checkAndApplyLowerCaseFix()
        val searchString = PorterUtils.getSearchString(substring)
        return smartSearchDao.getMatchingMessagesForChat(chatId, searchString)
    }

    /**
     * Unlike the message searches, here the substring is not converted and no trigger check runs.
     */
    override fun getChatsWithMatchingTitles(
        chatType: ChatType,
        substring: String
    ): Single<List<ChatInfo>> = smartSearchDao.getChatsWithMatchingTitles(chatType, substring)

    override fun getChatsWithMatchingParticipants(
        chatType: ChatType,
        substring: String
    ): Single<List<ChatInfo>> = smartSearchDao.getChatsWithMatchingParticipants(chatType, substring)
}
