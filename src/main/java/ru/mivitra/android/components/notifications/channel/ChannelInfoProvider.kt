/*
 * Builds notification channel ids and display names for incoming-call and chat-message
 * notifications from prefixes in the push config's channel info. Each id is a config prefix,
 * optionally followed by an msisdn or chat id, then an index from a ChannelIdProvider Single. Each
 * name is a prefix plus a contact name or chat title. Every lookup is subscribed on the io
 * scheduler and then blocked on, so the caller's thread waits for the result, and an error from an
 * id lookup is rethrown to the caller.
 */
package ru.mivitra.android.components.notifications.channel

import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

internal class ChannelInfoProvider(
    private val config: PushConfig,
    private val contactsProvider: ContactsProvider,
    private val chatInfoProvider: ChatInfoProvider,
    private val channelIdProvider: ChannelIdProvider
) {
    /**
     * Read from the config on first access only, then reused by every builder below.
     */
    private val channelInfo: PushConfig.NotificationChannelInfo by lazy {
        config.notificationChannelInfo
    }

    /**
     * Generate and get variants differ only in which ChannelIdProvider method supplies the index;
     * the id layout is the same, e.g. prefix "g" with index 2 gives "g2".
     */
    fun generateIncallGeneralChannelId(): String =
        channelIdProvider
            .generateIncallGeneralChannelHIndex()
            .map { hIndex -> channelInfo.incallGeneralId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getIncallGeneralChannelId(): String =
        channelIdProvider.getIncallGeneralChannelHIndex()
            .map { hIndex -> channelInfo.incallGeneralId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getIncallGeneralChannelName(): String =
        channelInfo.incallGeneralName

    /**
     * The raw msisdn sits between prefix and index with no separator, e.g. prefix "in", msisdn
     * "79001234567" and index 0 give "in790012345670".
     */
    fun generateIncallCustomChannelId(msisdn: String): String =
        channelIdProvider
            .generateIncallCustomChannelHIndex(msisdn)
            .map { hIndex -> channelInfo.incallRootId + msisdn + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getIncallCustomChannelId(msisdn: String): String =
        channelIdProvider.getIncallCustomChannelHIndex(msisdn)
            .map { hIndex -> channelInfo.incallRootId + msisdn + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * Any error from the contact lookup is replaced by the msisdn itself after the prefix, so this
     * method does not throw for lookup failures.
     */
    fun getIncallCustomChannelName(msisdn: String): String =
        contactsProvider.getContactNameByMsisdn(msisdn)
            .map { name -> channelInfo.incallRootName + name }
            .onErrorReturn {
                channelInfo.incallRootName + msisdn
            }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun generateChatMsgGeneralChannelId(): String =
        channelIdProvider
            .generateChatMsgGeneralChanneHIndex()
            .map { hIndex -> channelInfo.chatMsgGeneralId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getChatMsgGeneralChannelId(): String =
        channelIdProvider.getChatMsgGeneralChannelHIndex()
            .map { hIndex -> channelInfo.chatMsgGeneralId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getChatMsgGeneralChannelName(): String =
        channelInfo.chatMsgGeneralName

    /**
     * The msisdn is parsed to a Long only for the index lookup; the parse runs on the calling
     * thread before any Rx work, so a non-numeric value throws NumberFormatException there. The id
     * keeps the original string.
     */
    fun generateChatMsgCustomChannelId(msisdn: String): String =
        channelIdProvider
            .generateChatMsgCustomChannelHIndex(msisdn.toLong())
            .map { hIndex -> channelInfo.chatMsgRootId + msisdn + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getChatMsgCustomChannelId(msisdn: String): String =
        channelIdProvider.getChatMsgCustomChannelHIndex(msisdn.toLong())
            .map { hIndex -> channelInfo.chatMsgRootId + msisdn + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getChatMsgCustomChannelName(msisdn: String): String =
        contactsProvider.getContactNameByMsisdn(msisdn)
            .map { name -> channelInfo.chatMsgRootName + name }
            .onErrorReturn {
                channelInfo.chatMsgRootName + msisdn
            }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * Uses the same provider method as the msisdn overload, which converts its number to a Long
     * first; the id embeds the decimal form of chatId.
     */
    fun generateChatMsgCustomChannelId(chatId: Long): String =
        channelIdProvider
            .generateChatMsgCustomChannelHIndex(chatId)
            .map { hIndex -> channelInfo.chatMsgRootId + chatId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    fun getChatMsgCustomChannelId(chatId: Long): String =
        channelIdProvider.getChatMsgCustomChannelHIndex(chatId)
            .map { hIndex -> channelInfo.chatMsgRootId + chatId + hIndex }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * Any error fetching chat info falls back to the numeric chat id, e.g. prefix "Chat " with id
     * 42 gives "Chat 42".
     */
    fun getChatMsgCustomChannelName(chatId: Long): String =
        chatInfoProvider.getChatInfo(chatId = chatId)
            .map { info -> channelInfo.chatMsgRootName + info.chatTitle }
            .onErrorReturn {
                channelInfo.chatMsgRootName + chatId
            }
            .subscribeOn(Schedulers.io())
            .blockingGet()
}
