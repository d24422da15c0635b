/*
 * Keeps the local record of a private chat with a configured bot in step with the remote chat.
 * update loads the stored ChatInfo and rebuilds it from the remote chat, keeping fields that only
 * exist locally. If loading or rebuilding fails, it builds and saves a fresh ChatInfo instead.
 * Both paths write through ChatInfoProvider.createPrivateChat and then run
 * ChatInteractor.updateLastChatMessageIfNeeded. The companion extensions find or create a chat by
 * phone number, fetch it from the backend and pass it through update, resolving their dependencies
 * from Koin.
 */
package ru.mivitra.component.domain.interactor.chat.handlers

import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.chats.Chat
import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.toLastMessageDto
import ru.mivitra.torronor.core.dto.contact.BriefContactDto
import ru.mivitra.torronor.shared.android.bot.config.BotConfig
import ru.mivitra.torronor.shared.android.bot.config.ChatBotConfig
import timber.log.Timber

class BotChatHandler(
    private val chatInfoProvider: ChatInfoProvider,
    private val chatInteractor: ChatInteractor,
    private val chatBotConfig: BotConfig
) : ChatHandler<Chat.Private> {

    override fun update(remoteChat: Chat.Private): Completable {
        return this.chatInfoProvider
            .getChatInfo(remoteChat.id)
            .doOnSubscribe { Timber.tag(TAG).d("Updating chat: ${remoteChat.id}") }
            .flatMapCompletable { localChat: ChatInfo -> updateLocalChat(remoteChat, localChat) }
            .onErrorResumeNext {
                // Errors from updateLocalChat also land here, so a failed update is retried as a
                // full save; if the bot is not configured, the fallback fails the same way and the
                // error reaches the subscriber.
                Timber.tag(TAG).e("onErrorResumeNext: fallback stream creates a new chat: ${remoteChat.id}")
                saveLocalChat(remoteChat)
            }
    }

    /**
     * The remote chat supplies counters and indexes, but the local hindex values, avatar, quoted,
     * edited and typing-text state and local message id override it; lastMessage is reset to empty
     * and refreshed later through updateLastChatMessageIfNeeded.
     */
    private fun updateLocalChat(remoteChat: Chat.Private, localChat: ChatInfo): Completable {
        val chat: ChatInfo = this
            .createChatInfo(remoteChat)
            .copy(
                lastMessage = LastMessageDto(),
                historyIndex = localChat.historyIndex,
                avatarUri = localChat.avatarUri,
                readHindex = localChat.readHindex,
                deletedHindex = localChat.deletedHindex,
                finalHindex = localChat.finalHindex,
                replaceHindex = localChat.replaceHindex,
                lastQuotedMessageId = localChat.lastQuotedMessageId,
                lastEditMessageId = localChat.lastEditMessageId,
                lastTypingText = localChat.lastTypingText,
                isSortTimestampApproximated = localChat.isSortTimestampApproximated,
                latestMessageLocalId = localChat.latestMessageLocalId
            )


        // The last-message Completable is created here but subscribed only after createPrivateChat
        // completes.
        return Single
            .just(chat)
            .flatMapCompletable { chatInfoProvider.createPrivateChat(it) }
            .andThen(chatInteractor.updateLastChatMessageIfNeeded(remoteChat))
    }

    private fun saveLocalChat(remoteChat: Chat.Private): Completable {
        // createChatInfo runs inside map, so its NotImplementedError for an unknown bot becomes a
        // stream error instead of escaping as an exception.
        return Single
            .just(remoteChat)
            .map { createChatInfo(it) }
            .flatMapCompletable { chatInfo ->
                chatInfoProvider.createPrivateChat(chatInfo)
            }
            .andThen(chatInteractor.updateLastChatMessageIfNeeded(remoteChat))
    }

    /**
     * Gives null when bots are disabled (the config is not BotConfig.Enabled) or when no listed
     * bot has exactly this msisdn string; the number is not normalized first.
     */
    private fun getChatBotConfig(msisdn: String): ChatBotConfig? {
        val state = chatBotConfig
        return (state as? BotConfig.Enabled)?.listOfBots?.find { it.msisdn == msisdn }
    }


    private fun createChatInfo(remoteChat: Chat.Private): ChatInfo {
        // Every chat handled here must match a configured bot, because the avatar and bot type
        // come from that config.
        val chatBotConfig = getChatBotConfig(remoteChat.partnerMsisdn) ?: throw NotImplementedError(
            "Not configured chat bot for msisdn ${remoteChat.partnerMsisdn} "
        )

        Timber.tag(TAG).d("createChatInfo() // chatId=${remoteChat.id}, chatBotType=$chatBotConfig")

        val lastMessage = remoteChat.lastMessage?.toLastMessageDto()
        // chatBotInfo holds the last message text only when that message was received; an outgoing
        // or missing last message gives null.
        val lastMessageBody = lastMessage?.run {
            if (isIncoming == true) body
            else null
        }
        // The partner msisdn serves as both the title and the single participant; isLeaved is true
        // only for Chat.State.UserRemoved.
        return ChatInfo(
            chatId = remoteChat.id,
            chatType = ChatType.PRIVATE,
            chatTitle = remoteChat.partnerMsisdn,
            lastMessage = LastMessageDto(),
            avatarUri = chatBotConfig.avatarUri,
            msgLastIndex = remoteChat.msgLastIndex,
            msgStartIndex = remoteChat.msgStartIndex,
            msgFirstUnreadIndex = remoteChat.msgFirstUnreadIndex,
            readHindex = remoteChat.readHindex,
            deletedHindex = remoteChat.deletedHindex,
            finalHindex = remoteChat.finalHindex,
            unreadMessagesCount = remoteChat.unreadCounter,
            isLeaved = remoteChat.state == Chat.State.UserRemoved,
            participantsCount = 1,
            participantsMsisdn = listOf(remoteChat.partnerMsisdn),
            isChatBot = true,
            chatBotType = chatBotConfig.type,
            chatBotInfo = lastMessageBody
        )

    }


    /**
     * Being a KoinComponent gives the createChat extensions getKoin() for resolving the backend
     * service, the provider and the handler.
     */
    companion object : KoinComponent {
        const val TAG = "CHAT.Bot"
    }


}

fun BotChatHandler.Companion.createChat(contact: BriefContactDto) = createChat(contact.msisdn)

/**
 * Single.defer moves normalization and the Koin lookups to subscription time. For example, "+1
 * (555) 010-2030" becomes "15550102030" before both the local lookup and the backend calls.
 */
fun BotChatHandler.Companion.createChat(msisdn: String): Single<Long> = Single
    .defer {
        // Keep only the digits of the number
        val normalizedMsisdn = msisdn.filter { it.isDigit() }
        val chatService: TorronorBackend.ChatService = getKoin().get()
        val chatInfoProvider: ChatInfoProvider = getKoin().get()
        chatInfoProvider
            .getPrivateChatIdByMsisdn(normalizedMsisdn)
            .doOnSuccess { Timber.tag("CHAT.Bot").d("BotChatHandler.createChat(contact=${msisdn})") }
            .onErrorResumeNext {
                // Any lookup error, not only a missing chat, leads to a backend request that
                // creates the private chat and supplies its id.
                Timber.tag("CHAT.Bot").d("onErrorResumeNext: chatService.chatCreatePrivate(msisdn=${normalizedMsisdn})")
                chatService.chatCreatePrivate(normalizedMsisdn)
            }
            .flatMap { chatService.chatGetInfo(it) }
            .flatMap { remoteChat ->
                Timber.tag("CHAT.Bot").d("chatService.chatCreatePrivate(msisdn=${normalizedMsisdn})")
                // A private chat is saved through update and the stream emits its id; any other
                // chat type ends the stream with IllegalStateException.
                if (remoteChat is Chat.Private)
                    getKoin()
                        .get<BotChatHandler>()
                        .update(remoteChat)
                        .toSingleDefault(remoteChat.id)
                else
                    Single.error(IllegalStateException("Unable to create chat with \$$normalizedMsisdn"))
            }
    }
