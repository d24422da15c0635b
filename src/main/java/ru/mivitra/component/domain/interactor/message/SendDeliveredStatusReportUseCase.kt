package ru.mivitra.component.domain.interactor.message

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

/** Сервис по передаче отчёта о доставке сообщения с сервера плиба */
interface SendDeliveredStatusReportUseCase {

    /**
     * Returns nothing, so callers cannot wait for the send or see it fail.
     */
    operator fun invoke(
        chatId: Long,
        isPrivateChat: Boolean,
        msg: Message
    )
}
