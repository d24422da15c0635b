/*
 * Serves a chat's shared content (all of it, documents, media, links, or a chosen set) as message
 * lists read through the chat shared content DAO. The DAO comes from a MessagingDbComponent built
 * once from the given RoomDatabase when the provider is created. Every query passes straight
 * through except links, whose results are narrowed in memory with the URL pattern defined here.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.impl.message.provider

import androidx.room.RoomDatabase
import io.reactivex.Observable
import io.reactivex.Single
import java.util.regex.Pattern
import ru.mivitra.android.torronor.core.db.mod.messaging.api.component.MessagingDbComponent
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.ChatSharedContentProvider
import ru.mivitra.shared.utils.rx.filterItems

class DbChatSharedContentProvider(
    roomDatabase: RoomDatabase
) : ChatSharedContentProvider {

    private val messagingDbComponent: MessagingDbComponent =
        MessagingDbComponent.provide(roomDatabase)

    override fun getSharedContents(chatId: Long): Observable<List<Message>> {
        return messagingDbComponent.chatSharedContentDao().getSharedContents(chatId)

    }

    override fun getDocContents(chatId: Long, search: String): Observable<List<Message>> {
        return messagingDbComponent.chatSharedContentDao().getDocContents(chatId, search)
    }

    override fun getMediaContents(chatId: Long, search: String): Observable<List<Message>> {
        return messagingDbComponent.chatSharedContentDao().getMediaContents(chatId, search)

    }

    override fun getLinkContents(chatId: Long, search: String): Observable<List<Message>> {
        // Each emitted list is narrowed to messages whose body either holds a URL somewhere or is
        // exactly one URL, as judged by REGEX_URL.
        return messagingDbComponent.chatSharedContentDao().getLinkContents(chatId, search)
            .filterItems { it.isContainUrl() || it.isUrl() }
    }

    override fun getSelectedSharedContent(
        chatId: Long,
        selectedIds: Set<Long>
    ): Single<List<Message>> {
        return messagingDbComponent.chatSharedContentDao().getSelectedSharedContent(
            chatId,
            selectedIds
        )
    }

    val REGEX_URL = ("([H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|[W,w][W,w][W,w]\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|[H,h][T,t][T,t][P,p][S,s]?://(?:[W,w][W,w][W,w]\\.|(?![W,w][W,w][W,w]))[a-zA-Z0-9]+\\.[^\\s]{2,}|[W,w][W,w][W,w]\\.[a-zA-Z0-9]+\\.[^\\s]{2,})").toRegex()

    fun Message.isUrl(): Boolean {
        return body?.matches(REGEX_URL) ?: false
    }

    fun Message.isContainUrl(): Boolean {
        // find accepts a URL anywhere in the body. The Pattern is compiled again from REGEX_URL on
        // every call.
        return body?.let { Pattern.compile(REGEX_URL.pattern).matcher(it).find() } ?: false
    }
}
