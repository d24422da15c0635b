package ru.mivitra.component.domain.interactor.badges

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

/**
 * The number of unread messages over all chats, as the database holds it.
 */
class UnreadMsgsCounterDbValueSource(
    private val chatInfoProvider: ChatInfoProvider,
) : BadgeValueSource {

    override fun fetch(): Single<Int> = Single.fromCallable { chatInfoProvider.getTotalUnreadMessageCount() }

    /** The chats' own counters are cleared as their messages are read. */
    override fun clear() = Unit
}
