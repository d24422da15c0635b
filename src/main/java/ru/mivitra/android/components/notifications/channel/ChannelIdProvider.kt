/*
 * Hands out per-scope counter values as strings, kept in an HIndexProvider store, for general and
 * custom chat-message and incoming-call channels. Each public pair maps to one HIndexScope: the
 * generate methods read the value, add one, save it and then emit it, while the get methods only
 * read it. All store work is subscribed on the io scheduler.
 */
package ru.mivitra.android.components.notifications.channel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexItem
import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider

class ChannelIdProvider(
    private val hIndexProvider: HIndexProvider
) {

    fun generateChatMsgGeneralChanneHIndex(): Single<String> {
        return generateHIndex(HIndexScope.GeneralChatMsgChannel)
    }

    fun getChatMsgGeneralChannelHIndex(): Single<String> {
        return getHIndex(HIndexScope.GeneralChatMsgChannel)
    }

    fun generateChatMsgCustomChannelHIndex(id: Long): Single<String> {
        return generateHIndex(HIndexScope.CustomChatMsgChannel(id))
    }

    fun getChatMsgCustomChannelHIndex(id: Long): Single<String> {
        return getHIndex(HIndexScope.CustomChatMsgChannel(id))
    }

    fun generateIncallGeneralChannelHIndex(): Single<String> {
        return generateHIndex(HIndexScope.GeneralIncallChannel)
    }

    fun getIncallGeneralChannelHIndex(): Single<String> {
        return getHIndex(HIndexScope.GeneralIncallChannel)
    }

    /**
     * The msisdn must parse as a Long; otherwise toLong throws here, before any Single is built.
     */
    fun generateIncallCustomChannelHIndex(msisdn: String): Single<String> {
        return generateHIndex(HIndexScope.CustomIncallChannel(msisdn.toLong()))
    }

    fun getIncallCustomChannelHIndex(msisdn: String): Single<String> {
        return getHIndex(HIndexScope.CustomIncallChannel(msisdn.toLong()))
    }

    // Increments the stored index for the scope, persists it and returns it as a string
    private fun generateHIndex(scope: HIndexScope): Single<String> {
        // For example, a stored value of 4 is saved as 5 and then emitted as "5".
        return hIndexProvider
            .getHIndex(scope)
            .map { index -> index + 1 }
            .flatMap { newIndex -> saveNewHIndex(newIndex, scope) }
            .map { newIndex -> newIndex.toString() }
            .subscribeOn(Schedulers.io())
    }

    private fun saveNewHIndex(newIndex: Long, scope: HIndexScope): Single<Long> {
        // toSingleDefault emits newIndex only after setHIndex completes, so a failed save becomes
        // an error and nothing is emitted.
        return hIndexProvider
            .setHIndex(HIndexItem(scope, newIndex))
            .toSingleDefault(newIndex)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads without changing the stored value, so repeated calls return the same string until a
     * generate call runs.
     */
    private fun getHIndex(scope: HIndexScope): Single<String> {
        return hIndexProvider
            .getHIndex(scope)
            .map { index -> index.toString() }
            .subscribeOn(Schedulers.io())
    }
}
