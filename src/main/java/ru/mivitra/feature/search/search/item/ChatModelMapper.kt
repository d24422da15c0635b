/*
 * Turns chat database records into search result row models. Recent chats and message search hits
 * both become ResultChatMessageModel, while chats matched by title or by participants become
 * lighter models without a preview or counters. Recent chats show the parsed last message with no
 * highlighting, because their query is empty. Message hits show the message body, with the query
 * highlighted through selectSubstringIfNeed using the stored search offsets. A delivery time is
 * flagged as shown only when the timestamp is nonzero and the incoming flag is known.
 */
package ru.mivitra.feature.search.search.item

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.LastMessageDto
import ru.mivitra.android.torronor.core.db.mod.smartsearch.api.entity.SmartSearchResultWithChatInfoDto
import ru.mivitra.feature.search.R
import ru.mivitra.feature.search.utils.LastMessageParser
import ru.mivitra.feature.search.utils.selectSubstringIfNeed
import ru.mivitra.torronor.shared.android.time.timePeriodUntilNowAsString
import ru.mivitra.shared.android.utils.getColorCompat

/**
 * The list order is kept. An unread count of 0 gives hasUnreadMessages false, but
 * countUnreadMessages is still "0", so the view must check the flag.
 */
internal fun List<ChatInfo>.mapToRecentChatViewModels(context: Context): List<ResultChatMessageModel> {
    return map { chatInfo ->
        ResultChatMessageModel(
            id = chatInfo.chatId,
            title = chatInfo.chatTitle,
            firstFoundMessage = chatInfo.getLastMessageOrPlaceholder(context.resources).run {
                // The query passed here is empty, so the highlighting step is skipped and the
                // offsets argument is never read.
                this.convertFirstFoundMessageToSpannableString(context, "", "")
            },
            hasTimeSubmit = chatInfo.getHasLastMessageDeliveryTime(),
            timeSubmit = chatInfo.getLastMessageDeliveryAsPeriodString(context.resources),
            hasUnreadMessages = chatInfo.unreadMessagesCount > 0,
            countUnreadMessages = chatInfo.unreadMessagesCount.toString(),
            avatarUri = chatInfo.avatarUri,
            searchQuery = ""
        )
    }
}

/**
 * преобразовать список чатов, которые ищются по названию
 */
internal fun List<ChatInfo>.mapTitleChatsToViewModels(): List<ResultChatTitleModel> {
    return map { chatInfo ->
        ResultChatTitleModel(
            id = chatInfo.chatId,
            title = chatInfo.chatTitle,
            avatarUri = chatInfo.avatarUri,
        )
    }
}

/**
 * преобразовать список чатов, которые ищется по участникам чата
 */
internal fun List<ChatInfo>.mapParticipantsChatsToViewModels(): List<ResultChatParticipantsModel> {
    return map { chatInfo ->
        ResultChatParticipantsModel(
            id = chatInfo.chatId,
            title = chatInfo.chatTitle,
            avatarUri = chatInfo.avatarUri,
            participantsMsisdn = chatInfo.participantsMsisdn,
            ownerMsisdn = chatInfo.ownerMsisdn
        )
    }
}

/**
 * преобразовать последнее сообщение чата или получить заполенитель, которое нужно отобразить, если его нет
 */
private fun ChatInfo.getLastMessageOrPlaceholder(
    resources: Resources,
): String {
    // The nullable lastMessage goes to LastMessageParser unchanged, and whatever text it returns
    // becomes the preview.
    return LastMessageParser.parse(lastMessage, resources)
}

/**
 * получить данные о доставке сообщения
 */
private fun SmartSearchResultWithChatInfoDto.getHasMessageDeliveryTime(): Boolean {
    // A null timestamp counts as 0, so both null and 0 give false. For example, timestamp 0 with
    // isIncoming true gives false, and timestamp 1000 with isIncoming null also gives false.
    return with(message.deliveredUnixTimestampInMs) {
        (this ?: 0L) != 0L && message.isIncoming != null
    }
}

/**
 * получить время с момента доставки
 */
private fun SmartSearchResultWithChatInfoDto.getMessageDeliveryAsPeriodString(
    resources: Resources,
): String? {
    return with(message.deliveredUnixTimestampInMs) {
        // Only a null timestamp yields null. A 0 timestamp is still formatted, so the view relies
        // on hasTimeSubmit to hide it.
        this?.timePeriodUntilNowAsString(resources)
    }
}

/**
 * получить данные о доставке сообщения
 */
private fun ChatInfo.getHasLastMessageDeliveryTime(): Boolean {
    // This follows the same rule as the search variant but reads lastMessage.deliveredDate, and a
    // missing lastMessage gives false.
    return (lastMessage?.deliveredDate ?: 0L) != 0L && lastMessage?.isIncoming != null
}

/**
 * получить время с момента доставки
 */
private fun ChatInfo.getLastMessageDeliveryAsPeriodString(resources: Resources): String? {
    // A null lastMessage or a null deliveredDate yields a null string.
    return lastMessage?.deliveredDate?.timePeriodUntilNowAsString(resources)
}

/**
 * преобразовать результат слов поиска в сообщениях
 */
internal fun SmartSearchResultWithChatInfoDto.mapToChatMessageViewModel(
    context: Context,
    query: String
): ResultChatMessageModel {
    // The id comes from message.chatId. A null body becomes empty text, and null searchOffsets
    // become an empty string before highlighting.
    return ResultChatMessageModel(
        id = message.chatId,
        title = chatTitle,
        firstFoundMessage = message.body.orEmpty().convertFirstFoundMessageToSpannableString(
            context,
            searchOffsets.orEmpty(),
            query
        ),
        hasTimeSubmit = getHasMessageDeliveryTime(),
        timeSubmit = getMessageDeliveryAsPeriodString(context.resources),
        hasUnreadMessages = unreadMessagesCount > 0,
        countUnreadMessages = unreadMessagesCount.toString(),
        avatarUri = avatarUri,
        searchQuery = query
    )
}

/**
 *  подсветить найденный фрагмент в сообщении (преобразовать в спаннабл строку)
 */
private fun String.convertFirstFoundMessageToSpannableString(
    context: Context,
    searchOffsets: String,
    query: String
): SpannableString {
    var result = SpannableString(this)
    // With an empty query the plain text is returned unchanged. Otherwise the span returned by
    // selectSubstringIfNeed replaces result, colored with R.color.search_highlighted.
    if (query.isNotEmpty()) {
        result = result.selectSubstringIfNeed(
            substring = query,
            searchOffsets = searchOffsets,
            colorInt = context.resources.getColorCompat(R.color.search_highlighted)
        )
    }
    return result
}
