/*
 * Queries the holder's detailed-status interactor for reports on this message's chat and index,
 * keeps only VIEW reports, and passes each emission to the holder while logging errors; the
 * subscription joins the holder's disposables.
 */
package ru.mivitra.feature.chat.chat.messages.view

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.DomainReportScope
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.shared.utils.rx.filterItems
import timber.log.Timber

internal class LoadOutgoingDetailedStatus(
    private val message: Message,
    private val holder: MessageViewHolder
) : () -> Unit {
    override fun invoke() {
        // A null message index skips the query entirely, so no subscription is created.
        message.messageIndex?.let { messageIndex ->
            holder.detailedStatusContactInteractor
                .getMessageReportsForMessage(message.chatId, messageIndex)
                .filterItems { it.status == DomainReportScope.VIEW }
                .subscribeBy(onError = Timber::e, onNext = holder::initViewsMessageDetailedStatus)
                .addTo(holder.disposables)
        }
    }
}
