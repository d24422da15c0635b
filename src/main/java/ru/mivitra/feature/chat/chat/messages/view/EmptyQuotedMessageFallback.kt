package ru.mivitra.feature.chat.chat.messages.view

import androidx.room.EmptyResultSetException
import io.reactivex.Single
import io.reactivex.SingleSource
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageExistence
import ru.mivitra.feature.chat.domain.message.MessageUtils

// A quoted message missing from the database is shown as an empty message marked as not existing.
private object EmptyQuotedMessageFallback : (Throwable) -> SingleSource<out Message> {
    /**
     * Room raises EmptyResultSetException when a Single query finds no row; any other error is
     * wrapped and rethrown, so the stream still fails.
     */
    override fun invoke(throwable: Throwable) = when (throwable) {
        is EmptyResultSetException -> Single.just(MessageUtils.empty().copy(existence = MessageExistence.NOT_EXISTS))
        else -> throw RuntimeException(throwable)
    }
}
